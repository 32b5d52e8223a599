/*
 * Builds the two network streams the appointment list presenter uses: the signed-in user's patient
 * record and a shop's phone details. Each one comes from a new UserCenterApi proxy with RxUtil's
 * scheduler helper applied.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.ShopPhoneModel;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class AppointListModel implements OrderContract.AppointListModel {
    @Override
    public Observable<PatientBean> getPatientData() {
        return RxService.createApi(UserCenterApi.class)
                .patientData(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ShopPhoneModel> getShopPhone(String shopId) {
        // Built against an explicit base URL instead of createApi's default, with a fixed first
        // argument passed beside shopId.
        return RxService.createApi(UserCenterApi.class, "http://shop-service.example/erp/")
                .getShopPhone("store_phone", shopId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
