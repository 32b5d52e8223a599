/*
 * Response whose data is one question, typed as QuestionAnswerBean.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

public class QuestionAnswerDetailResponse extends BaseResponse {
    public QuestionAnswerResponse.QuestionAnswerBean data;
}
