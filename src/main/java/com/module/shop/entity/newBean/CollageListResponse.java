/*
 * Paged list of GoodsListBean items for group buys; unlike ShopHomeBean, totalCount here is a
 * String.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * describe:开团列表
 **/
public class CollageListResponse extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int currPage;
        public int pageSize;
        public String totalCount;
        public int totalPage;
        public List<GoodsListBean> list;

    }
}
