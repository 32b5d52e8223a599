/*
 * Response listing pending-payment entries; each has institution, amount and time strings plus a
 * content_arr of service name and quantity pairs.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class StoreConsumePayWaitResponse extends BaseApiBean {

    public List<DataBean> data;

    public static class DataBean {

        public String end_time;
        public String institution_name;
        public String e_time;
        public String actual_sum;
        public String timestamp;
        public List<ContentArrBean> content_arr;

        /**
         * Separate from StoreConsumeData's ContentArrBean despite having identical fields.
         */
        public static class ContentArrBean {

            public String s_name;
            public String num;
        }
    }
}
