/*
 * Response for one order's detail. OrderDetailDataBean holds the order's ids, amounts as strings,
 * status codes, times, group-buy progress and delivery data. It links its lines as CartBean, plus
 * an address, an institution, a refund record and a patient, each described by its own nested
 * class.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

import module.mivatra.common.ui.model.UserAddressBean;

public class OrderDetailResponse extends BaseResponse {
    public OrderDetailDataBean data;

    public final static class OrderDetailDataBean {

        public String orderId;
        public String orderNo;
        public String totalPrice;
        public int afterSaleStatus;
        public String goodsTotalAmount;
        public String discountAmount;
        public String dbsMoney;
        public String couponId;
        public String couponAmount;
        public String yunFreight;
        public int orderStatus;
        public int payStatus;
        public String createTime;
        public String payTypeString; //支付方式文本
        /**
         * autoConfirmTime and expireTime are longs, while createTime and payTime are strings, so
         * the two kinds of time need different handling.
         */
        public long autoConfirmTime;
        public int refStatus; // 1.正在退款 2 退款成功
        public int retStatus; // 1.正在退货 2 退货成功
        public int payType;
        public int goodsTotalCount; //商品总数量=所有商品数量
        public String orderStatusString;
        public String payTime;
        public int buttonType;
        public long expireTime;
        public int timeoutRet;
        public GoodsPatientDataBean patient;
        /**
         * Held as a String here, while DetailCollegePeopleBean keeps surplusMills as a long and
         * surplusNum as an Integer.
         */
        public String surplusMills;
        public String surplusNum;
        public int collageStatus;
        public String collageEndTime;
        /**
         * Order lines reuse CartBean, so they carry the same refund, return and after-sale fields
         * as cart lines.
         */
        public List<CartBean> orderItemList;
        public UserAddressBean address;
        public InstitutionData institution;
        public ReturnInfoData refund;

        public String expCompany;
        public String waybillNo;
        public String pickedUpCode;//  提货码
        public String pickedUpDate; // 提货日期
        public String expCompanyCode; //快递code
    }

    public static final class InstitutionData {
        public String institutionId;
        public String address;
        public String tel;
        public String institutionName;
        /**
         * Coordinates arrive as strings and must be parsed before any numeric use.
         */
        public String latitude;
        public String longitude;
    }

    public static final class ReturnInfoData {
        public String orderId;
        public String refundId;
        public String cardId;
        public String bankName;
        public int refundMethod;//退款方式 1：银行卡 3：dbs
        public String refundAmount;
        public String appMsg;
        public String appTime;
        public String goodsId;
        public String institutionId;
        public String patientId;
        public int status;
        public String account;
    }


    /**
     * Patient tied to the order, with institution, doctor and therapist ids and names.
     */
    public static final class GoodsPatientDataBean {
        public String patientId;

        public String name;

        public String nickname;

        public int sex;

        public String mobile;

        public String institutionId;
        public String institutionName;
        public String doctorId;
        public String doctorName;
        public String therapistId;
        public String therapistName;

    }
}
