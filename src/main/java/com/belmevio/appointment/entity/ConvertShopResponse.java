/*
 * Response listing shop-transfer records as ConvertShopRecordBean items.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class ConvertShopResponse extends BaseResponse {
    public List<ConvertShopRecordBean> data;
}
