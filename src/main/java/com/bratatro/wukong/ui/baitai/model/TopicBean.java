/*
 * Describes a response listing topics: code, msg and a list of items, each with an id, an image
 * URL, a slogan, a title and an int discussNum.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class TopicBean implements java.io.Serializable {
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

    public static class DataBean implements java.io.Serializable {
        private int id;
        private String imageUrl;
        private String slogan;
        private String title;
        /**
         * An int here, whereas TopicDetailBean2 holds the same-named value as a String, so moving
         * it between the two needs a conversion.
         */
        private int discussNum;
    
        public int getId() {
            return id;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getSlogan() {
            return slogan;
        }
    
        public String getTitle() {
            return title;
        }
    
        public int getDiscussNum() {
            return discussNum;
        }
    }
}
