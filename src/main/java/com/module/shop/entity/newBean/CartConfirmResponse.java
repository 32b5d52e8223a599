/*
 * Response for a cart confirmation: data holds the amounts as strings, the coupon id, and two
 * separate lists of CartBean lines, goodsList and cartItemList.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CartConfirmResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String couponId;
        public String goodsTotalAmount;
        public String totalAmount;
        public String discountAmount;
        public String yunFreight;
        public String dbsMoney;
        public String couponAmount;
        public List<CartBean> goodsList;
        public List<CartBean> cartItemList;


    }
}
