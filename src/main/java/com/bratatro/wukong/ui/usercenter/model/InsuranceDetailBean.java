/*
 * A response wrapper with code, message, a details URL and a data record with an int id, an image
 * URL and an int confirmStatus.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class InsuranceDetailBean implements java.io.Serializable {
    private int code;
    private String msg;
    /**
     * detailsUrl sits beside data rather than inside it, so it is read from the outer object.
     */
    private String detailsUrl;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private int id;
        private String imageUrl;
        private int confirmStatus;
    
        public int getId() {
            return id;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public int getConfirmStatus() {
            return confirmStatus;
        }
    }
}
