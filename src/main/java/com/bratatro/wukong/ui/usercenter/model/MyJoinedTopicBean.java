/*
 * A response wrapper with code, message and a list of topics, each with an int id, image URL,
 * slogan, title and release time. The booleans selected and openStatus have setters as well as
 * getters, so each topic can carry state that is toggled after loading.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class MyJoinedTopicBean implements java.io.Serializable {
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
        /**
         * Both booleans start false until a setter or the loaded data changes them.
         */
        private boolean selected;
        private int id;
        private String imageUrl;
        private String slogan;
        private String title;
        private String releaseTime;
        private boolean openStatus;
    
        public boolean isSelected() {
            return selected;
        }
    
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
    
        public String getReleaseTime() {
            return releaseTime;
        }
    
        public boolean isOpenStatus() {
            return openStatus;
        }
    
        public void setOpenStatus(boolean openStatus) {
            this.openStatus = openStatus;
        }
    
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
