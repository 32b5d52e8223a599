/*
 * Fetches one page of exchanged-goods history from MainApi as an Observable of ScoreBean, composed
 * with the shared RxUtil scheduler helper.
 */
package com.bratatro.wukong.ui.main.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.main.contract.MainContract;

import rx.Observable;

public class GoodsExchangeHistoryModel implements MainContract.GoodsExchangeHistoryModel {
    @Override
    public Observable<ScoreBean> getGoodsData(String goodsId, int page) {
        // goodsId and page are forwarded unchanged to myExchangeGoodsList; no paging bounds are
        // checked here.
        return RxService.createApi(MainApi.class)
                .myExchangeGoodsList(goodsId, page)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
