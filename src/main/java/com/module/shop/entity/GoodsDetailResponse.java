/*
 * Wraps one product's detail record, the parcelable GoodsDetailOldBean, as data.
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;

public class GoodsDetailResponse extends BaseApiBean {

	public GoodsDetailOldBean data;
}
