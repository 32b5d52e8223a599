/*
 * Loads one page of institutions for a city and search keyword. It passes the bean to the view
 * when its code is 0 and otherwise shows its message. The subscription is registered with
 * mRxManager.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;

public class NewUserOrderPresenter extends OrderContract.NewUserOrderPresenter {

    @Override
    public void getInstitutionCity(String page, String city, String searchKeyWord) {
        mRxManager.add(
                mModel.getInstitutionCity(page, city, searchKeyWord)
                        .subscribe(new BaseSubscriber<OrderShopBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                // Only the message is shown; super.onApiException is not called,
                                // so base-class API error handling does not run here.
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(OrderShopBean orderShopBean) {
                                super.onNext(orderShopBean);
                                // A non-zero code, for example 1, skips getInstitutionCity on the
                                // view entirely.
                                if (orderShopBean.getCode() == 0) {
                                    mView.getInstitutionCity(orderShopBean);
                                } else {
                                    mView.showError(orderShopBean.getMsg());
                                }
                            }
                        })
        );
    }
}
