/*
 * Response whose data is a list of refund reason strings.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class RefundReasonResponse extends BaseResponse {
    public List<String> data;
}
