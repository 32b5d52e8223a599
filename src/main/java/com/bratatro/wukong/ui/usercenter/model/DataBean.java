/*
 * A serializable pair of string id and name, created empty or with both values. FlowLayout shows
 * the name on each tag and matches selections by the id.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class DataBean implements java.io.Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DataBean() {
    }

    public DataBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
