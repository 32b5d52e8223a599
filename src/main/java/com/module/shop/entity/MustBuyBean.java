/*
 * Extends BaseResponse with a data field holding two lists, top and lists, whose items carry the
 * same five string fields: id, name, image URL and two prices. Ids and prices stay strings as
 * received, so callers parse them if they need numbers.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * Must-buy list: the top three goods and the paged list below them.
 */
public class MustBuyBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        /**
         * Neither list has an initializer, so each is null until assigned.
         */
        public List<TopBean> top;
        public List<ListsBean> lists;

        public List<TopBean> getTop() {
            return top;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class TopBean {
            public String goods_id;
            public String goods_name;
            public String small_img_url;
            public String promotion_price;
            public String sale_price;
        }

        public static class ListsBean {
            public String goods_id;
            public String goods_name;
            public String small_img_url;
            public String promotion_price;
            public String sale_price;
        }
    }
}
