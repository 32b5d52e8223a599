/*
 * BaseResponse subclass whose data field holds a patientBasicInfoDataModel.
 */
package com.module.mine.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class patientBasicInfoModel extends BaseResponse {
    public patientBasicInfoDataModel data;
}
