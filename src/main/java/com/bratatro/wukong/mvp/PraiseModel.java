/*
 * Builds the requests that like and unlike an item for the current user. Each method creates a
 * BaiKeApi client through RxService and passes Utils.getUserId() with the type and item id. It
 * then applies RxUtil.rxSchedulerHelper() and returns the Observable.
 */
package com.bratatro.wukong.mvp;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * @Desc: 点赞\取消点赞
 * 点赞
 * 取消点赞
 */
public class PraiseModel {
    public Observable<CoreDataResponse<String>> praise(int type, String itemId) {
        return RxService.createApi(BaiKeApi.class)
                .praise(Utils.getUserId(), type, itemId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Sends the disPraise request; PraisePresenter.disPraise is its caller.
     */
    public Observable<CoreDataResponse<String>> diaPraise(int type, String itemId) {
        return RxService.createApi(BaiKeApi.class)
                .disPraise(Utils.getUserId(), type, itemId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
