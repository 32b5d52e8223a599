/*
 * Builds the requests that add and remove a collected item for the current user. Each method
 * creates a BaiKeApi client through RxService and passes Utils.getUserId() with the given type and
 * item id. It then applies RxUtil.rxSchedulerHelper() before returning the Observable.
 */
package com.bratatro.wukong.mvp;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * @Desc: 收藏接口
 * 收藏
 * 取消收藏
 */
public class CollectionModel {
    /**
     * No instance state is kept; the user id is read again on every call.
     */
    public Observable<CoreDataResponse<String>> collection(int type, String itemId) {
        return RxService.createApi(BaiKeApi.class)
                .collect(Utils.getUserId(), type, itemId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    public Observable<CoreDataResponse<String>> disCollection(int type, String itemId) {
        return RxService.createApi(BaiKeApi.class)
                .disCollect(Utils.getUserId(), type, itemId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
