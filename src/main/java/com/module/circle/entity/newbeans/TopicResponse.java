/*
 * Response whose data is a topic list directly, without a wrapper.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class TopicResponse extends BaseResponse {
   public List<TopicListBean> data;
}
