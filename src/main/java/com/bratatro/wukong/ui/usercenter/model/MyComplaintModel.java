/*
 * Lists complaints by status and cancels one by id, both through UserCenterApi at the alternate
 * base address. Each request starts with a fixed action string, "complaint_status" or
 * "cancel_complaint", and neither sends a user id.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

import rx.Observable;

/**
 * Class: MyComplaintModel
 */

public class MyComplaintModel implements UserCenter.MyComplaintModel {
    @Override
    public Observable<MyComplaintBean> getMyComplaint(String status) {
        return RxService.createApi(UserCenterApi.class, "https://api.example/erp/")
                .myComplaint("complaint_status", status)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> cancelComplaint(String id) {
        // The id is passed as given, with no check for null or empty.
        return RxService.createApi(UserCenterApi.class, "https://api.example/erp/")
                .cancelComplaint("cancel_complaint", id)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
