/*
 * Supplies the about screen's version data: the installed version name, read locally through
 * AppUtils, and an observable of the newest published version from UserCenterApi, which a caller
 * can compare against it.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.AppUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

import rx.Observable;

/**
 * Class: AboutMeModel
 */

public class AboutMeModel implements UserCenter.AboutMeModel {
    @Override
    public String getCurrentVersion() {
        return AppUtils.getAppVersionName(App.getAppContext());
    }

    @Override
    public Observable<VersionBean> getRecentVersion() {
        // The platform argument is always "android", and the result passes through RxUtil's
        // scheduler transformer.
        return RxService.createApi(UserCenterApi.class)
                .getVersion("android")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
