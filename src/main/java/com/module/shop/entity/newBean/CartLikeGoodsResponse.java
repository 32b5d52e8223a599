/*
 * Paged response of CartLikeGoodsBean items: data carries the page number, page size, total count
 * and total pages beside the list.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.shop.entity.CartLikeGoodsBean;

import java.util.List;

public class CartLikeGoodsResponse extends BaseResponse {
    public DataBean data;

    public static final class DataBean {
        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<CartLikeGoodsBean> list;

    }
}
