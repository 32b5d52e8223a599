/*
 * Holds a response with a String status, an error_msg and a list of contacts, each with an im_id,
 * name, job_name and img.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

/** The PHP friends list: the patient's IM contacts (experts), status "1" on success. */
public class FriendBean implements java.io.Serializable {
    /**
     * status is a String, so the success check needs equals, and a null status must be handled
     * before that call.
     */
    private String status;
    private String error_msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        /**
         * These names keep their underscores in both the fields and the getters.
         */
        private String im_id;
        private String name;
        private String job_name;
        private String img;

        public String getIm_id() {
            return im_id;
        }

        public String getName() {
            return name;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getImg() {
            return img;
        }
    }
}
