/*
 * Response carrying a list of collected goods entries, each with id, name, sale price and small
 * image URL as strings.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class MyCollectionGoodsResponse extends BaseApiBean {

    public List<DataBean> data;

    public static class DataBean {

        public String goods_id;
        public String goods_name;
        public String sale_price;
        public String small_img_url;

    }
}
