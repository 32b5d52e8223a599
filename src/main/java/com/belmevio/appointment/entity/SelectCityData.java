/*
 * Response listing the cities, each a CityListData.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class SelectCityData extends BaseResponse {
    public List<CityListData> data;
}
