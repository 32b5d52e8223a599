/*
 * Response model for one face test result: a DataBean with the image, overall values and a list of
 * per-item entries.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class FaceTestDetailsBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public String imageUrl;
        /**
         * Boxed Float, so it defaults to null rather than 0 when never set; unboxing needs a null
         * check.
         */
        public Float phValue;
        public int score;
        public int skinAge;
        public String color;
        public int sex;
        public String week;
        public String createTime;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String name;
            public String content;
            /**
             * Held as a String here, unlike the int score on the enclosing DataBean.
             */
            public String score;
            public int symptomsType;
        }
    }
}
