package com.bratatro.wukong.ui.main.model;

public class LabelBean implements java.io.Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
