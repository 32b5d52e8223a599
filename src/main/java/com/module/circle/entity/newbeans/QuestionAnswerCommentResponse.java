/*
 * Response whose data carries a total count and a list of question comments.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class QuestionAnswerCommentResponse extends BaseResponse {

    public DataBean data;

    public final static class DataBean {

        public int total;
        public List<QuestionAnswerCommentBean> list;


    }
}
