/*
 * Backs the my-appointments screen with four requests: the user's appointments from the V2
 * endpoint, service completion, cancellation and a rating. Each request builds a new API proxy,
 * attaches the current user id and applies RxUtil's scheduler helper. Three go through OrderApi
 * and the rating goes through UserCenterApi.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.AppUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class MyOrderModel implements OrderContract.MyOrderModel {
    @Override
    public Observable<MyOrderBean> getMyAppoint() {
        return RxService.createApi(OrderApi.class)
                .myAppointV2(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ServiceFinishBean> serviceComplete() {
        return RxService.createApi(OrderApi.class)
                .serviceComplete(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Takes no booking id: the request carries only the user id and the app version name, so the
     * booking to cancel is not chosen on the client.
     */
    @Override
    public Observable<CoreDataResponse<String>> cancelAppoint() {
        return RxService.createApi(OrderApi.class)
                .cancelAppoint(Utils.getUserId(), AppUtils.getAppVersionName(App.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * The id and three scores are passed through as given; no range is enforced here.
     */
    @Override
    public Observable<CoreDataResponse<String>> comment(int id,int doctorScore,int roomScore,int waitScore) {
        return RxService.createApi(UserCenterApi.class)
                .comment(Utils.getUserId(), id, doctorScore, roomScore, waitScore)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
