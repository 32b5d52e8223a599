/*
 * Carries the result of a phone login or a phone binding: a status code, a message and one user
 * record. MainActivity.signedIn hands the whole bean to Utils.saveData and stores the record's
 * userType through Utils.putUserType, so a record must be present whenever loginResult or
 * bindResult fires. The fields have no setters and no constructor, so values come only from
 * outside the shown code.
 */
package com.bratatro.wukong.ui.main.model;

public class LoginBean implements java.io.Serializable {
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

    /**
     * The signed-in user's record; every field is exposed only through a getter and keeps the Java
     * default (0 or null) when the response leaves it out.
     */
    public static class DataBean implements java.io.Serializable {
        private String mobile;
        private int userType;
        private int userId;
        private String nickName;
        private String name;
        private String imageUrl;
        private String token;
        private int sex;
        private int bId;
    
        public String getMobile() {
            return mobile;
        }
    
        public int getUserType() {
            return userType;
        }
    
        public int getUserId() {
            return userId;
        }
    
        public String getNickName() {
            return nickName;
        }
    
        public String getName() {
            return name;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getToken() {
            return token;
        }
    
        public int getSex() {
            return sex;
        }
    
        public int getBId() {
            return bId;
        }
    }
}
