/*
 * Fetches an expert's details for the given id from the getExpertInfo endpoint of MainApi, built
 * by RxService.createApi, and returns the Observable after RxUtil.rxSchedulerHelper() so that
 * ExpertInfoPresenter can subscribe to it.
 */
package com.bratatro.wukong.ui.skindetect.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;

import rx.Observable;

/**
 * Description:专家信息的model类
 */
public class ExpertInfoModel implements SkinConstract.ExpertInfoModel {
    @Override
    public Observable<ExpertInfoBean> getExpertInfo(String expertId) {
        return RxService.createApi(MainApi.class).getExpertInfo(expertId).compose(RxUtil.rxSchedulerHelper());
    }
}
