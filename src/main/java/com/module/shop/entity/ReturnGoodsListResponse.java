/*
 * Lists return goods lines, each keyed by orderId and orderItemId, with status ints and a
 * showButton int. DataBean is Serializable and holds only strings and ints.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReturnGoodsListResponse extends BaseResponse {


	public List<DataBean> data;

	public static class DataBean implements Serializable {

		public String orderId;

		public String orderItemId;

		public String goodsName;

		public String goodsId;

		public String specs;
		public String sellingPrice;

		public int refStatus;
		public int retStatus;

		public int goodsCount;

		public String goodsCoverImg;

		public int showButton;
	}
}
