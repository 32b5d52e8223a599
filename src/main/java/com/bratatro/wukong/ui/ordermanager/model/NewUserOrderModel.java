/*
 * Fetches a page of institutions through a new OrderApi proxy, sending page, city and search
 * keyword exactly as received, with page kept as a String, and applies RxUtil's scheduler helper.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;

import rx.Observable;

public class NewUserOrderModel implements OrderContract.NewUserOrderModel {
    @Override
    public Observable<OrderShopBean> getInstitutionCity(String page, String city, String searchKeyWord) {
        return RxService.createApi(OrderApi.class)
                .getInstitutionCity(page, city, searchKeyWord)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
