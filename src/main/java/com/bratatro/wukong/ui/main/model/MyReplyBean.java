/*
 * Wraps a list of reply records under a status code and a message. Each record has a type, text
 * content, the name of the person replied to, an id, an image URL, a creation time and a title.
 * The getters only expose the fields; the time stays a string, so any parsing or formatting
 * happens in the caller.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

public class MyReplyBean implements java.io.Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One reply entry; type is a string rather than a number, so callers compare it as text.
     */
    public static class DataBean implements java.io.Serializable {
        private String type;
        private String content;
        private String byReplierName;
        private int id;
        private String imageUrl;
        private String createTime;
        private String title;
    
        public String getType() {
            return type;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getByReplierName() {
            return byReplierName;
        }
    
        public int getId() {
            return id;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getTitle() {
            return title;
        }
    }
}
