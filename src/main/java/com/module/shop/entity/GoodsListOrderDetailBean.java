/*
 * One goods line with public string fields, carrying both sale_price and final_price plus
 * promotion and after-sale identifiers; any numeric use of these fields needs parsing first.
 */
package com.module.shop.entity;

/**
 * Description 订单详情返回的商品列表
 */

public class GoodsListOrderDetailBean {

	public String goods_id;
	public String small_img_url;
	public String goods_name;
	public String specification;
	public String sale_price;
	public String final_price;
	public String num;
	public String sale_status;

	public String promotion_type;
	public String promotion_group_id;
	public String promotion_id;

	public String after_service_status;

	public String refund_type;



}
