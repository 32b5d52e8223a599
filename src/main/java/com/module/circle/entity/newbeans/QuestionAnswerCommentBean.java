/*
 * Flat record of one comment on a question, with public fields and no logic; createTime is a long
 * while updateTime is a string.
 */
package com.module.circle.entity.newbeans;

public class QuestionAnswerCommentBean {

    public String id;
    public String username;
    public String questionId;
    public String imageUrl;
    public String content;
    public String verifyUserId;
    public String verifyTime;
    public String createUserId;
    public String updateUserId;
    public int publisherType;
    public int praise;
    public int praiseNum;
    public String userId;
    public int replayNum;
    public int verifyStatus;
    public int delFlag;
    public long createTime;
    public String updateTime;


}
