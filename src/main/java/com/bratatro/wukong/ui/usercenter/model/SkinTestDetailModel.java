/*
 * Fetches one skin test result from SkinDetectApi by its id and the user id from Utils; the int id
 * is sent as a string, so 42 becomes "42".
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.SkinDetectApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: SkinTestDetailModel
 */

public class SkinTestDetailModel implements UserCenter.SkinTestDetailModel {
    @Override
    public Observable<SkinTestDetailBean> getSkinTestDetail(int id) {

        return RxService.createApi(SkinDetectApi.class)
                .skinDetail(id + "", Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }
}
