/*
 * Backs the consumption screen: listing orders by type, starting an alipay or wxPay payment,
 * cancelling, rating an order, loading patient data and listing complaints. The order and patient
 * calls read the user id from Utils on each call, so no id is held in this model. All results pass
 * through RxUtil's scheduler transformer.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: ConsumptionModel
 */

public class ConsumptionModel implements UserCenter.ConsumptionModel {
    @Override
    public Observable<MyConsumptionBean> getData(int type) {
        return RxService.createApi(UserCenterApi.class)
                .consumptionList(Utils.getUserId(), type)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> alipay(String orderNo) {
        return RxService.createApi(UserCenterApi.class)
                .alipay(Utils.getUserId(), orderNo)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<WXPayBean> wxPay(String orderNo) {
        return RxService.createApi(UserCenterApi.class)
                .wxPay(Utils.getUserId(), orderNo)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> cancelOrder(String orderNo) {
        return RxService.createApi(UserCenterApi.class)
                .cancelOrder(Utils.getUserId(), orderNo)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> comment(String orderNo, int fuwutai, int jishu, int chufanglv,
                                                        int huanjingdajie) {
        // The four ratings follow the order fuwutai, jishu, chufanglv, huanjingdajie after the
        // user id and order number; swapping two ints would still compile but send the wrong
        // scores.
        return RxService.createApi(UserCenterApi.class)
                .orderComment(Utils.getUserId(), orderNo, fuwutai, jishu, chufanglv, huanjingdajie)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<PatientBean> getPatientData() {
        return RxService.createApi(UserCenterApi.class)
                .patientData(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<MyComplaintBean> getMyComplaint(String status) {
        // Unlike the other calls, this one uses the alternate base address, sends the fixed action
        // "complaint_status" and no user id, matching MyComplaintModel.getMyComplaint.
        return RxService.createApi(UserCenterApi.class, "https://api.example/erp/")
                .myComplaint("complaint_status", status)
                .compose(RxUtil.rxSchedulerHelper());
    }

}
