/*
 * Creates the BaiKeApi client through RxService for each request and returns its Observable after
 * composing RxUtil.rxSchedulerHelper. Both calls add the value from Utils.getUserId(), but in
 * different positions: it is last for baikeDetail and first for recommend.
 */
package com.bratatro.wukong.ui.baike.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.ui.baike.constract.BaiKeConstract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class ImageTextDetailModel implements BaiKeConstract.ImageTextDetailModel {

    @Override
    public Observable<ImageTextDetailBean> getData(String id, int isShowId) {

        return RxService.createApi(BaiKeApi.class).baikeDetail(id,isShowId, Utils.getUserId())
                .compose(RxUtil.<ImageTextDetailBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaiKeRecommendBean> getRecommendData(String id, int isShowId) {

        return RxService.createApi(BaiKeApi.class).recommend(Utils.getUserId(),id,isShowId)
                .compose(RxUtil.<BaiKeRecommendBean>rxSchedulerHelper());
    }
}
