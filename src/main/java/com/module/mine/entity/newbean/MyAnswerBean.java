/*
 * Response model for liked question-and-answer entries: each DataBean in data pairs a question's
 * content with its answer text, the name in fromName and the praiseTime value.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * 点赞的问答
 */
public class MyAnswerBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String content;//问题
        public String discussContent;//回答
        public String fromName;
        public long praiseTime;
    }
}
