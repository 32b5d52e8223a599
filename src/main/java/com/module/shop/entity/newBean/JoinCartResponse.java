/*
 * Response whose data is a single string.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

public class JoinCartResponse extends BaseResponse {
    public String data;
}
