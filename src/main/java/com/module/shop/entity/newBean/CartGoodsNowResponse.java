/*
 * Response whose data is a bare list of CartBean lines.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CartGoodsNowResponse extends BaseResponse {


    public List<CartBean> data;

}
