/*
 * Response whose public data field is a list of MyPraiseCommentData entries.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class MyEssayCommentResponse extends BaseApiBean {

    public List<MyPraiseCommentData> data;


}
