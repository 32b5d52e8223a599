/*
 * Models one return's detail: order number, statuses as ints, amounts and address as strings, and
 * the goods shown.
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;

import java.io.Serializable;

public class ReturnGoodsDetailResponse extends BaseApiBean {

	public DataBean data;

	/**
	 * Serializable and holding only string and int fields, so an instance can be written whole
	 * through Java serialization.
	 */
	public static class DataBean implements Serializable {

		public String retOrderNo;
		public String retApplyTime;
		public int goodsCount;
		public int retStatus;
		public int retType;
		public int refStatus;
		public String retAmount;
		public String refundAmount;
		public int logisticsStatus;
		public String expCompany;
		public String waybillNo;
		public String retUserPhone;
		public String retUserName;
		public String retAddress;
		public String refuseReason;
		public String illustrationInfo;
		public String remark;
		public String goodsCoverImg;
		public String goodsName;
		public String specs;
		public String retReason;

		public String orderPrice;

		public String goodsPrice;
	}
}
