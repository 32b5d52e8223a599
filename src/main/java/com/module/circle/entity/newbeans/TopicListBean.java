/*
 * Flat record for one topic with public fields and no logic. It is the element type of the topic
 * list responses and the data of TopicDetailsBean.
 */
package com.module.circle.entity.newbeans;

public class TopicListBean {

    public String id;
    public String title;
    public String slogan;
    public String content;
    public String imageId;
    /**
     * A plain string; this class applies no JSON parsing to it.
     */
    public String imageUrl;
    public int collectNum;
    public int collect;
    public int participants;
    public String releaseTime;
    public int releaseStatus;
    public int hot;
    public int push;
    public int browseNum;
    public int discussNum;
    public int notVerifyTotal;
    public String mobile;
    public String createTime;
    public String createUserId;
    public String updateTime;
    public String updateUserId;
    public String username;
    public int delFlag;
    public int recommendFlag;
    public int timingType;
    public int ordreby;

}
