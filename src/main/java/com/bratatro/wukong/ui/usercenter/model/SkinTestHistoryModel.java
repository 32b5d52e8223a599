/*
 * Loads the user's skin test history from SkinDetectApi with the request keyed by the user id read
 * from Utils; the result passes through RxUtil's scheduler transformer.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.SkinDetectApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: SkinTestHistoryModel
 */

public class SkinTestHistoryModel implements UserCenter.SkinTestHistoryModel {
    @Override
    public Observable<SkinTestHistoryBean> getData(int page) {
        return RxService.createApi(SkinDetectApi.class)
                .skinTestList(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }
}
