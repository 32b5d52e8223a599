/*
 * Describes the response for a single topic: code, msg and one data object with an image URL, a
 * creation time, a title, a browse count, content, a discussion count and an id.
 */
package com.bratatro.wukong.ui.baitai.model;

public class TopicDetailBean2 implements java.io.Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String imageUrl;
        private String createTime;
        private String title;
        private int browseNum;
        private String content;
        /**
         * Held as a String, unlike the int browseNum beside it and the int discussNum in
         * TopicBean. Numeric use therefore needs parsing, which throws NumberFormatException on
         * non-numeric or null text.
         */
        private String discussNum;
        private int id;
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getTitle() {
            return title;
        }
    
        public int getBrowseNum() {
            return browseNum;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getDiscussNum() {
            return discussNum;
        }
    
        public int getId() {
            return id;
        }
    }
}
