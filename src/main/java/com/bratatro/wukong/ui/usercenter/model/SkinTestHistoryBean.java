/*
 * Holds a skin-test history response: a status code and message, plus a list of entries, each with
 * an id, a creation time and a week kept as text, and an integer score. The classes expose only
 * getters, and nothing in them writes the fields.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class SkinTestHistoryBean implements java.io.Serializable {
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
        private String createTime;
        private String week;
        private int score;
    
        public int getId() {
            return id;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getWeek() {
            return week;
        }
    
        public int getScore() {
            return score;
        }
    }
}
