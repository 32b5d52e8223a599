/*
 * Recommended goods list; unlike the response classes here it extends no base class and holds only
 * data.
 */
package com.module.shop.entity;

import java.util.List;

public class GoodsRecommendBean {

	public List<DataBean> data;

	public static class DataBean {
		public String goods_id;
		public String sale_price;
		public String goods_name;
		public String small_img_url;
		public String promotion_price;
	}
}
