/*
 * Models the pre-order summary: shipping address, user_coin, express_fee, total_goods_amount and
 * the goods lines, held in private fields of DataBean behind getters and setters. Amounts are
 * strings, and goods_lists is null until set, so callers parse values and check the list before
 * use.
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;
import com.module.ui.common.bean.UserAddressModel;

import java.util.List;

public class CreateOrderDetailResponse extends BaseApiBean {

	public DataBean data;

	public static class DataBean {

		/**
		 * The address type is imported from the common UI package, so its shape is defined outside
		 * this package.
		 */
		private UserAddressModel address;

		private String user_coin;

		private String express_fee;

		private String total_goods_amount;

		private List<GoodsListOrderDetailBean> goods_lists;

		public UserAddressModel getAddress() {
			return address;
		}

		public void setAddress(UserAddressModel address) {
			this.address = address;
		}

		public String getUser_coin() {
			return user_coin;
		}

		public void setUser_coin(String user_coin) {
			this.user_coin = user_coin;
		}

		public String getExpress_fee() {
			return express_fee;
		}

		public void setExpress_fee(String express_fee) {
			this.express_fee = express_fee;
		}

		public String getTotal_goods_amount() {
			return total_goods_amount;
		}

		public void setTotal_goods_amount(String total_goods_amount) {
			this.total_goods_amount = total_goods_amount;
		}

		public List<GoodsListOrderDetailBean> getGoods_lists() {
			return goods_lists;
		}

		public void setGoods_lists(List<GoodsListOrderDetailBean> goods_lists) {
			this.goods_lists = goods_lists;
		}
	}
}
