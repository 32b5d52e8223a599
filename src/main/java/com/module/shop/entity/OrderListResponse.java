/*
 * Models one page of orders: the paging counters, then each order with its address, refund record
 * and goods lines. Status fields are ints and most money fields are strings, while totalPrice and
 * sellingPrice are boxed Doubles.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class OrderListResponse extends BaseResponse {

	public DataBean data;

	public static class DataBean {

		/**
		 * Paging counters; as ints they read 0 when absent, so missing totals look the same as an
		 * empty result.
		 */
		public int currPage;
		public int pageSize;
		public int totalCount;
		public int totalPage;
		public List<ListBean> list;

		public static final class OrderAddressDataBean {

			public String addressId;


			public String provinceCode;

			public String provinceName;

			public String cityCode;

			public String cityName;

			public String regionCode;

			public String regionName;

			public String detailAddress;

			public String userName;

			public String userPhone;

			public String creator;

			public String createTime;

			public String updater;

			public String updateTime;

			public String orderId;


		}

		public static class ListBean {

			public String couponId;
			public String couponAmount;
			public String dbsMoney;
			public String expCompany;
			public String expCompanyCode;
			public String waybillNo;
			public String goodsTotalPrice;
			public String goodsTotalAmount;
			public String discountAmount;
			public String orderStatusString;
			public String yunFreight;

			/**
			 * Boxed Double, so it can be null; unboxing it directly into a double would throw
			 * NullPointerException.
			 */
			public Double totalPrice;
			public String pickedUpCode;

			public String orderId;
			public String orderNo;


			public String createTime;

			public int orderStatus;
			public int payType;

			/**
			 * Order-level statuses; each OrderItemListBean carries its own refStatus, retStatus
			 * and afterSaleStatus, so an order and its lines can differ.
			 */
			public int refStatus;
			public int retStatus;
			public int afterSaleStatus;

			public OrderAddressDataBean address;

			public ReturnInfoData refund;

			public List<OrderItemListBean> orderItemList;

			public static class OrderItemListBean {


				public String goodsId;

				public String specs;

				public String goodsCoverImg;

				public String goodsName;

				/**
				 * Also a boxed Double, null when unset.
				 */
				public Double sellingPrice;

				public int goodsType;


				public int goodsCount;
				public int refStatus;

				public int afterSaleStatus;

				public int retStatus;


			}


			public static final class ReturnInfoData {
				public String refundId;

				public String patientId;

				public int refundMethod;

				public String orderId;
				public String institutionId;
				public String goodsId;
				public String account;
				public String bankName;
				public String cardId;
				public String refundAmount;
				public String appMsg;
				public String appTime;
				public int status;


			}

		}

	}
}
