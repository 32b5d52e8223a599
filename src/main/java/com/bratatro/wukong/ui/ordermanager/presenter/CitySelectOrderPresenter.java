/*
 * Loads the city list for the city picker and passes it to the view only when its code is 0. A
 * non-zero code or an ApiException becomes a showError call with the message. The subscription is
 * held by mRxManager.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.NewUserCityBean;

public class CitySelectOrderPresenter extends OrderContract.CitySelectOrderPresenter {
    @Override
    public void getAllCity() {
        mRxManager.add(
                mModel.getAllCity()
                        .subscribe(new BaseSubscriber<NewUserCityBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                // super runs first, so BaseSubscriber's own handling happens
                                // before the message is shown.
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(NewUserCityBean newUserCityBean) {
                                super.onNext(newUserCityBean);
                                // Code 0 means success; any other value leads to showError with
                                // the bean's message.
                                if (newUserCityBean.getCode() == 0) {
                                    mView.getAllCity(newUserCityBean);
                                } else {
                                    mView.showError(newUserCityBean.getMsg());
                                }
                            }
                        })
        );
    }
}
