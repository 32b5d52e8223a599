/*
 * Supplies the points home screen: a user's score, a sign-in request and paged lists of
 * exchangeable goods. Each is an Observable from MainApi, composed with
 * RxUtil.rxSchedulerHelper().
 */
package com.bratatro.wukong.ui.main.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.main.contract.MainContract;

import rx.Observable;

public class ScoreMainModel implements MainContract.ScoreMainModel {
    @Override
    public Observable<MyScoreBean> myScore(String userId) {
        return RxService.createApi(MainApi.class)
                .myScore(userId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<SignBean> sign(String userId) {
        return RxService.createApi(MainApi.class)
                .sign(userId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ScoreBean> getGoodsList(String integralType, int page) {
        return RxService.createApi(MainApi.class)
                .exchangeGoodsList(integralType, page)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
