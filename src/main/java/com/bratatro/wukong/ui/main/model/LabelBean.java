/*
 * Holds one decoded label-list response: a status code, a message and a list of id and name
 * entries, read only through getters. MainActivity.labelResult treats a null list as nothing to
 * show and otherwise adds one text row per entry name.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

/** caseStudy/listLabel: the case labels (skin problems) the home lists. */
public class LabelBean implements java.io.Serializable {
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
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
