/*
 * Response model for the user's statistics: data holds five primitive counters, which read 0 when
 * absent.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * 我的统计: 文章、问答、话题、点赞、收藏数 (factionalism/statistics)
 */
public class MySumBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int essayCount;
        public int questionCount;
        public int themeCount;
        public int praiseCount;
        public int collectCount;
    }
}
