/*
 * Response whose data is a single topic record.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * 话题详情
 */
public class TopicDetailsBean extends BaseResponse {

    public TopicListBean data;

}
