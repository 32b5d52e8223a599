/*
 * Models the cart reply: data holds the cart rows in cart_goods and recommended items in
 * like_goods, which reuse CartLikeGoodsBean. Each CartGoods row keeps its server values as strings
 * behind getters and setters, and carries a nested PromotionInfoBean with promotion limits and
 * stock. Two row members have their own defaults: a checked flag that starts false and a
 * finallyPrice string that starts at "0".
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class CartGoodsResponse extends BaseApiBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Recommended goods shown with the cart; this is the same CartLikeGoodsBean type used by
         * PayResultGoodsLikeResponse.data, so a change to that bean affects both replies.
         */
        public List<CartLikeGoodsBean> like_goods;

        /**
         * Left null unless something assigns it; nothing here creates an empty list, so callers
         * check for null before iterating.
         */
        public List<CartGoods> cart_goods;

        /**
         * One cart row. Prices, stock and quantity are all strings, so any arithmetic must parse
         * them first and handle null or non-numeric values there; for example num "2" and
         * sale_price "9.90" have to become 2 and 9.90 before a line total of 19.80 can be formed.
         */
        public static class CartGoods {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String small_img_url;
            private String sale_price;
            private String repeat_price;
            private String sale_status;

            private String promotion_type;

            private String specification;

            private String stock;

            private String is_repeat_user;

            private String num;

            /**
             * Selection flag, false on construction; it is exposed as isChecked and setChecked, so
             * bean-style tools see a property named checked rather than isCheck.
             */
            private boolean isCheck;

            private PromotionInfoBean promotion_info;

            /**
             * Starts as "0" rather than null, so getFinallyPrice returns "0" until setFinallyPrice
             * stores another value.
             */
            private String finallyPrice = "0";

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public void setSmall_img_url(String small_img_url) {
                this.small_img_url = small_img_url;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getRepeat_price() {
                return repeat_price;
            }

            public void setRepeat_price(String repeat_price) {
                this.repeat_price = repeat_price;
            }

            public String getSale_status() {
                return sale_status;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getIs_repeat_user() {
                return is_repeat_user;
            }

            public void setIs_repeat_user(String is_repeat_user) {
                this.is_repeat_user = is_repeat_user;
            }

            public PromotionInfoBean getPromotion_info() {
                return promotion_info;
            }

            public void setPromotion_info(PromotionInfoBean promotion_info) {
                this.promotion_info = promotion_info;
            }


            public boolean isChecked() {
                return isCheck;
            }

            public void setChecked(boolean checked) {
                isCheck = checked;
            }

            public String getFinallyPrice() {
                return finallyPrice;
            }

            public void setFinallyPrice(String finallyPrice) {
                this.finallyPrice = finallyPrice;
            }

            /**
             * Promotion details for one row. It has the same ten fields as
             * GoodsDetailOldBean.PromotionInfoBean but is a separate, non-Parcelable type, so a
             * value cannot be assigned across and must be copied field by field.
             */
            public static class PromotionInfoBean {

                public String promotion_id;
                public String promotion_price;
                public String promotion_stock;
                public String surplus_stock;
                public String max_buy_num;
                public String limit_peoples;
                public String total_users;
                public String is_limit_buy;
                public String end_time;
                public String sale_stock;
            }
        }
    }
}
