/*
 * Response model for liked topics: data wraps a total and a list. Each entry pairs the byPraiser
 * string with the liked topic's details in theme.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * 点赞的话题
 */
public class MyTopicBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<ListBean> list;

        public static class ListBean {
            public String byPraiser;
            /**
             * Topic details sit one level deeper in theme, so theme must be checked for null
             * before reading title or imageUrl.
             */
            public ThemeBean theme;

            public static class ThemeBean {
                public String id;
                public String title;
                public String content;
                public String imageUrl;
                public String createTime;
            }
        }
    }
}
