/*
 * Response whose data field lists entries that combine post fields (title, content, media urls,
 * counters) with the names and images of both the creator and the "be" side. No behaviour is
 * attached.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class MyPraiseResponse extends BaseApiBean {

    public List<DataBean> data;

    /**
     * Counters such as reply_num, like_num and view_num are strings. Only praise, attention, high
     * and width are ints.
     */
    public static class DataBean {

        public String disease_type;
        public String info_id;
        public String info_type;
        public String id;
        public String title;
        public String becreaterid;
        public String img;
        public String banner;
        public String timestamp;
        public String banner_img_url;
        public String name;
        public String createrid;
        public String video_url;
        public String url;
        public String beimg;
        public String bename;
        public String hotspot;
        public String reply_num;
        public String review_time;
        public String img_url;
        public String attention_num;
        /**
         * The four int fields default to 0 on a fresh object, while every string field defaults to
         * null. A missing value therefore reads as 0 for these and as null for the rest.
         */
        public int praise;
        public int attention;
        public int high;
        public String participants_num;
        public String like_num;
        public String small_img_url;
        public int width;
        public String view_num;
        public String content;
        public String content1;
        public String top_flag;
        public String to_time_ago;
        public String ranking;
    }
}
