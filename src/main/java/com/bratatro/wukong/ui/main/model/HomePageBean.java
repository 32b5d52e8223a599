/*
 * Holds a response with a code, a msg and a list of items, each with an id, a title, an image URL
 * and a url, all read through getters only.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

/** home/selectActivities: the campaigns the home shows; each opens its page (url) in WebViewActivity. */
public class HomePageBean implements java.io.Serializable {
    private int code;
    private String msg;
    /**
     * Null when the response had no list. Check before iterating, since an empty list and a
     * missing one are separate cases.
     */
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
        private String title;
        private String imageUrl;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
