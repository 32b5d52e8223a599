/*
 * Backs the points-goods detail screen. One call loads a goods item's detail for a user, and the
 * other submits an exchange of that item. Both are Observables from MainApi, composed with the
 * shared scheduler helper.
 */
package com.bratatro.wukong.ui.main.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.main.contract.MainContract;

import rx.Observable;

public class ScoreGoodsModel implements MainContract.ScoreGoodsModel {
    @Override
    public Observable<GoodsDetailBean2> getGoodsData(String goodsId,String userId) {
        return RxService.createApi(MainApi.class)
                .goodsDetail(goodsId,userId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<SignBean> exchange(String userId, String goodsId) {
        return RxService.createApi(MainApi.class)
                .exchangeIng(userId, goodsId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
