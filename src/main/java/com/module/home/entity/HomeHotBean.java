/*
 * Response model for the home screen's two product lists, built on BaseResponse. The class has no
 * setters or constructors, so values arrive only through reflective deserialization that matches
 * these snake_case field names. Prices stay Strings exactly as received, with no parsing. Any
 * list, element field or the data object itself may be null when the response lacks it.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * 首页爆款与新客热卖商品
 */
public class HomeHotBean extends BaseResponse {

    /**
     * Null when the response carries no data object, so callers must check it before reading the
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null when its key is missing.
         */
        private List<HotGoodsBean> hot_goods;
        private List<NewCustomerGoodsBean> new_customer_goods;

        public List<HotGoodsBean> getHot_goods() {
            return hot_goods;
        }

        public List<NewCustomerGoodsBean> getNew_customer_goods() {
            return new_customer_goods;
        }

        public static class HotGoodsBean {
            private String goods_id;
            private String goods_name;
            private String small_img_url;
            /**
             * Both prices are plain Strings, so any formatting or comparison is left to the
             * caller.
             */
            private String sale_price;
            private String line_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getLine_price() {
                return line_price;
            }
        }

        public static class NewCustomerGoodsBean {
            private String goods_id;
            private String goods_name;
            private String small_img_url;
            /**
             * This type carries promotion_price in place of the sale and line prices.
             */
            private String promotion_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public String getPromotion_price() {
                return promotion_price;
            }
        }
    }
}
