/*
 * Response carrying one DetailCollegePeopleBean team record in data.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * describe:开拼详情
 **/
public class CollegeDetailResponse extends BaseResponse {
    public DetailCollegePeopleBean data;
}
