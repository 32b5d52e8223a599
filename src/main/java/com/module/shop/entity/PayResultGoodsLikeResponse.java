/*
 * Reuses CartLikeGoodsBean, so it matches the cart's recommended items.
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

/**
 * Description 支付成功-猜你喜欢
 */

public class PayResultGoodsLikeResponse extends BaseApiBean {


	public List<CartLikeGoodsBean> data;
}
