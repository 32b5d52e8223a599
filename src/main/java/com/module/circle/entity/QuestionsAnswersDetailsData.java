package com.module.circle.entity;

import com.module.library.http.rx.BaseApiBean;

/**
 * Answer of pimple_circledetail: the envelope and the question/answer detail.
 */
public class QuestionsAnswersDetailsData extends BaseApiBean {
    public DataBean data;
}
