/*
 * Response model for favourited goods. sellingPrice arrives as a String and goodsCoverImg as one
 * joined string, so callers format and split these themselves.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * 收藏的商品
 */
public class MyShopListBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String goodsId;
        public int goodsType;
        public String goodsName;
        public String goodsCoverImg;//逗号分隔
        public String sellingPrice;
    }
}
