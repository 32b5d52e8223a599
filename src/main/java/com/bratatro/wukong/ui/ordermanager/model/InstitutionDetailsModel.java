/*
 * Fetches one institution's details by id through a new OrderApi proxy, as a CoreDataResponse
 * wrapping the nested OrderShopBean.DataBean type, with RxUtil's scheduler helper applied.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.OrderApi;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;

import rx.Observable;

public class InstitutionDetailsModel implements OrderContract.InstitutionDetailsModel {
    @Override
    public Observable<CoreDataResponse<OrderShopBean.DataBean>> institutionDetails(String institutionId) {
        return RxService.createApi(OrderApi.class)
                .institutionDetails(institutionId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
