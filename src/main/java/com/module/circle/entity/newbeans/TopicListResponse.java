/*
 * Response whose data wraps a topic list inside a DataBean.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class TopicListResponse extends BaseResponse {

    public DataBean data;
    public static class DataBean {
        public List<TopicListBean> list;
    }

}
