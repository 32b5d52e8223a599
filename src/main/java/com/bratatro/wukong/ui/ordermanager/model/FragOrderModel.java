/*
 * Wraps five OrderApi calls used by the order fragment: the appointment list for an institution
 * and month, the list for a new user by city and hospital, booking for either kind of user, and
 * changing a booking. Every method builds a new OrderApi proxy and applies RxUtil's scheduler
 * helper. All but changeAppoint attach the current user id from Utils.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class FragOrderModel implements OrderContract.FragOrderModel {
    @Override
    public Observable<AppointListBean> getAppointList(String institutionId, String year, String month) {
        return RxService.createApi(OrderApi.class)
                .appointList(Utils.getUserId(), institutionId, year, month)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<AppointListBean> getAppointListForNewuser(String city, String hospital) {
        return RxService.createApi(OrderApi.class)
                .appointListForNewuser(Utils.getUserId(), city, hospital)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> makeAppoint(String appointment, String name, String wxid) {
        return RxService.createApi(OrderApi.class)
                .makeAppoint(Utils.getUserId(), appointment, name, wxid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Same as makeAppoint but without the wxid argument.
     */
    @Override
    public Observable<CoreDataResponse<String>> newUserMakeAppoint(String appointment, String name) {
        return RxService.createApi(OrderApi.class)
                .newUserMakeAppoint(Utils.getUserId(), appointment, name)
                .compose(RxUtil.rxSchedulerHelper());

    }

    /**
     * Sends only the outpatient number and name, with no user id, unlike the other calls in this
     * class.
     */
    @Override
    public Observable<CoreDataResponse<String>> changeAppoint(String outpatientNumber, String name) {
        return RxService.createApi(OrderApi.class)
                .changeAppoint(outpatientNumber, name)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
