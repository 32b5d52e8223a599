/*
 * Models a shipment-tracking reply: courier and company details as strings, plus list, in which
 * each ListDTO pairs a time string with a status string. Every field is a string, so status codes
 * have to be compared as text.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class LogisticsResponse extends BaseResponse {


	public DataDTO data;

	public static class DataDTO {
		public String deliverystatus;
		public String deliverystatusName;
		public String courier;
		public String courierPhone;
		public String number;
		public String type;
		public String logo;
		public String issign;
		public String expName;
		public String expSite;
		public String expPhone;
		public String updateTime;
		public String takeTime;
		public List<ListDTO> list;

		public static class ListDTO {
			public String time;
			public String status;
		}
	}
}
