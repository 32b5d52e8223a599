/*
 * Response whose data is a list of TagBean.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class TagBeanResponse extends BaseResponse {
    public List<TagBean> data;
}
