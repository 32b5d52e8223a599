/*
 * Paged list of GoodsListBean items for rush purchases; totalCount is a String, as in
 * CollageListResponse.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class RushPurchasaResponse extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int currPage;
        public int pageSize;
        public String totalCount;
        public int totalPage;
        public List<GoodsListBean> list;

    }
}
