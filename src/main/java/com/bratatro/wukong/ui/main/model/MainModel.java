/*
 * Gathers the main screen's network calls into one model, spread over MainApi, UserCenterApi and
 * OrderApi. These cover labels, the home feed, version checks, appointments, unread counts, the
 * barrage list and mobile login. Each returns an Observable composed with
 * RxUtil.rxSchedulerHelper(). Calls tied to the current user read Utils.getUserId() at call time.
 * Login and bind send whatever App.umDeviceToken holds at that moment. download is the exception:
 * it starts VersionUtils directly instead of returning a stream.
 */
package com.bratatro.wukong.ui.main.model;

import android.content.Context;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.AppUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.version.VersionUtils;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class MainModel implements MainContract.MainModel {
    @Override
    public Observable<LabelBean> getLabel() {
        return RxService.createApi(MainApi.class)
                .getLabel()
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<Integer>> isNewPatient() {
        // Returns the raw CoreDataResponse wrapper; reading the Integer that getUserType reports
        // for the current user is left to the caller.
        return RxService.createApi(MainApi.class)
                .getUserType(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<HomePageBean> pageData(int sort, int page) {
        // sort and page go straight to homePage along with the current user id; nothing is
        // validated here.
        return RxService.createApi(MainApi.class)
                .homePage(Utils.getUserId(), sort, page)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<VersionBean> checkVersion() {
        // Version info comes from UserCenterApi rather than MainApi and is requested for the fixed
        // platform string "android".
        return RxService.createApi(UserCenterApi.class)
                .getVersion("android")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<MyOrderBean> myAppoint() {
        return RxService.createApi(OrderApi.class)
                .myAppointV2(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public void download(Context context, String content) {
        // The new VersionUtils is not stored, so its effect comes only from what its constructor
        // does or sets up with this context and content.
        new VersionUtils(context, content);
    }

    @Override
    public Observable<CoreDataResponse<String>> getCode(String mobile) {
        return RxService.createApi(MainApi.class)
                .getCode(mobile)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<LoginBean> bind(String mobile, String code, String unionId, String inviteCode) {
        // Sends the same literal 1 and App.umDeviceToken as login and the WeChat login; unionId
        // and inviteCode are forwarded unchanged.
        return RxService.createApi(MainApi.class)
                .bindMobile(mobile, code, unionId, 1, App.umDeviceToken, inviteCode)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<LoginBean> login(String mobile, String code) {
        return RxService.createApi(MainApi.class)
                .login(mobile, code, 1, App.umDeviceToken)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<DanmuBean> getDanMuData() {
        return RxService.createApi(MainApi.class)
                .getBarrageList()
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<Integer>> newUnreadAmount() {
        return RxService.createApi(MainApi.class)
                .newUnreadAmount(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> cancelAppoint() {
        // Besides the user id, this also sends the app's version name, read through AppUtils from
        // the App context on each call.
        return RxService.createApi(OrderApi.class)
                .cancelAppoint(Utils.getUserId(), AppUtils.getAppVersionName(App.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper());
    }
}
