/*
 * Result of a sign action: a status code, a message and one count num, nested in DataBean like the
 * other response beans in this package.
 */
package com.bratatro.wukong.ui.main.model;

public class SignBean implements java.io.Serializable {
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
        private int num;
    
        public int getNum() {
            return num;
        }
    }
}
