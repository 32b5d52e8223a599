/*
 * Wraps a single ExchangeGoodsDetailBean in the data field of a BaseApiBean response.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

public class ExchangeGoodsDetailResponse extends BaseApiBean {

    public ExchangeGoodsDetailBean data;



}
