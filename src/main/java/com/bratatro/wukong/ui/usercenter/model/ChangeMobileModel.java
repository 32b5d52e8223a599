/*
 * Wraps the two MainApi calls of a phone-number change. getCode asks for a verification code for
 * the new number. changeMobile then submits that code with the new and old numbers and a type.
 * Each call passes through RxUtil's scheduler transformer.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

import rx.Observable;

/**
 * Class: ChangeMobileModel
 */

public class ChangeMobileModel implements UserCenter.ChangeMobileModel {
    @Override
    public Observable<CoreDataResponse<String>> getCode(String newMobile) {
        return RxService.createApi(MainApi.class)
                .getCode(newMobile)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> changeMobile(String code, String mobile, String oldMobile, String type) {
        // Arguments are positional, so the order code, mobile, oldMobile, type must match the
        // MainApi.modifyMobile parameters.
        return RxService.createApi(MainApi.class)
                .modifyMobile(code, mobile, oldMobile, type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
