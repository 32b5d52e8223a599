/*
 * Turns a WeChat authorization code into a LoginBean request through MainApi.wechatLogin.
 */
package com.bratatro.wukong.ui.main.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.main.contract.MainContract;

import rx.Observable;

public class LoginModel implements MainContract.LoginModel {
    @Override
    public Observable<LoginBean> wechat(String code) {
        // The code is sent with the literal 1 and the static App.umDeviceToken, whose value is
        // read at call time.
        return RxService.createApi(MainApi.class)
                .wechatLogin(code, 1, App.umDeviceToken)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
