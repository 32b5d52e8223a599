/*
 * Wraps one returnable goods item, a ReturnGoodsItemBean, as data.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class ReturnGoodsItemResponse extends BaseResponse {

	public ReturnGoodsItemBean data;
}
