/*
 * Response model for a list of past face test entries, each holding an id, a score, a week and a
 * creation time as text.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class FaceTestListBean extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public int score;
        public String week;
        public String createTime;

    }
}
