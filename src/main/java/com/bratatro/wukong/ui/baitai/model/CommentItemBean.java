/*
 * Serializable holder of one comment's author, date, content, discussion id, type and reply count.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.io.Serializable;

public class CommentItemBean implements Serializable{
    public String authorIcon,authorId,authorName,commentDate,authorContent;
    public int discussId,type;
    public int replyTotalCount;
}
