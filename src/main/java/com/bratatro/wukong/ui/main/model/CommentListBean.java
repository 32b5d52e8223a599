/*
 * Describes a response listing comment entries: code, msg and a list of items. Each item carries
 * the replier's avatar, name and id, content, a time, a type number, a title, an id, an image URL,
 * a comment text and a discussId.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

public class CommentListBean implements java.io.Serializable {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements java.io.Serializable {
        private String headImg;
        private String replierName;
        private String content;
        private String createTime;
        /**
         * type is a bare int with no constants defined here, so its meaning must be matched
         * against the code that reads it; when unset it reads 0.
         */
        private int type;
        private String title;
        private int id;
        private String imageUrl;
        /**
         * comment and content are two separate Strings, and nothing here fills one from the other.
         */
        private String comment;
        private int discussId;
        private String replierId;
    
        public String getHeadImg() {
            return headImg;
        }
    
        public String getReplierName() {
            return replierName;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getType() {
            return type;
        }
    
        public String getTitle() {
            return title;
        }
    
        public int getId() {
            return id;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getComment() {
            return comment;
        }
    
        public int getDiscussId() {
            return discussId;
        }
    
        public String getReplierId() {
            return replierId;
        }
    }
}
