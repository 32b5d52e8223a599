/*
 * Loads the user's insurance details and confirms a policy for an order, both through
 * UserCenterApi with the user id read from Utils on each call.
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
 * Class: MyPolicyModel
 */

public class MyPolicyModel implements UserCenter.MyPolicyModel {

    @Override
    public Observable<InsuranceDetailBean> insurance() {

        return RxService.createApi(UserCenterApi.class)
                .insurance(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> confirmInsurance(int policyId, int orderId) {
        // Sent as user id, policyId, orderId; because both ids are ints, swapping them would
        // compile but confirm the wrong pairing.
        return RxService.createApi(UserCenterApi.class)
                .confirmInsurance(Utils.getUserId(), policyId, orderId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
