/*
 * Reports a user's points state under a status code and a message: available points, a sign count,
 * the points earned today and a boolean sign flag. The field getScoreToday already starts with
 * get, so its getter reads getGetScoreToday.
 */
package com.bratatro.wukong.ui.main.model;

public class MyScoreBean implements java.io.Serializable {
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
        private int availableScore;
        private int signNum;
        private int getScoreToday;
        private boolean signStatus;
    
        public int getAvailableScore() {
            return availableScore;
        }
    
        public int getSignNum() {
            return signNum;
        }
    
        public int getGetScoreToday() {
            return getScoreToday;
        }
    
        public boolean isSignStatus() {
            return signStatus;
        }
    }
}
