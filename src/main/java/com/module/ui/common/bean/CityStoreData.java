/*
 * Response wrapper holding a list of store records on top of the base response fields.
 */
package com.module.ui.common.bean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CityStoreData extends BaseResponse {
    public List<CityStoreDataBean> data;
}
