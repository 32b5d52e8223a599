/*
 * Response wrapping one GoodsDetailBean in data.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * describe:商品详情数据解析
 **/
public class GoodsDetailResponseBean extends BaseResponse {
    public GoodsDetailBean data;
}
