/*
 * Response model for topics the user has joined: data holds a total and a list of topics, each
 * with title, image URL and participants count.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * 我参与的话题
 */
public class MyJoinedTopicBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String imageUrl;
            public int participants;
        }
    }
}
