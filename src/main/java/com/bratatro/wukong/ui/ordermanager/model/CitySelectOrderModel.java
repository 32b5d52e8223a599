/*
 * Returns the stream of all cities for the city picker, fetched through a new OrderApi proxy and
 * sent with the app's version name read from the application context.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.AppUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;

import rx.Observable;

public class CitySelectOrderModel implements OrderContract.CitySelectOrderModel {
    @Override
    public Observable<NewUserCityBean> getAllCity() {
        return RxService.createApi(OrderApi.class)
                .getAllCity(AppUtils.getAppVersionName(App.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper());
    }
}
