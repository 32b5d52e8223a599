/*
 * Carries one user-profile response: a status code, a message and a single DataBean of profile
 * fields. Every profile value stays a String as received, including age, city id and user id, so
 * callers parse numbers themselves. Any field that is never set reads as null.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class UserInfo implements java.io.Serializable {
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
        /**
         * Age is text, not a number, so an empty or non-numeric value reaches the caller
         * unchanged.
         */
        private String age;
        private String profession;
        private String cityName;
        private String labelName;
        private String labelType;
        private String birthday;
        /**
         * Both the city name and its id are carried, and nothing here checks that they agree.
         */
        private String cityId;
        private String nickName;
        private String sex;
        private String id;
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getAge() {
            return age;
        }
    
        public String getProfession() {
            return profession;
        }
    
        public String getCityName() {
            return cityName;
        }
    
        public String getLabelName() {
            return labelName;
        }
    
        public String getLabelType() {
            return labelType;
        }
    
        public String getBirthday() {
            return birthday;
        }
    
        public String getCityId() {
            return cityId;
        }
    
        public String getNickName() {
            return nickName;
        }
    
        public String getSex() {
            return sex;
        }
    
        public String getId() {
            return id;
        }
    }
}
