/*
 * Response with a single shop-transfer record as data; ConvertShopResponse carries a list of the
 * same bean.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class ConvertShopCheckResponse extends BaseResponse {
    public ConvertShopRecordBean data;
}
