/*
 * Loads one institution's details and hands the wrapped response to the view when its code is 0;
 * otherwise it shows the server message. The subscription is held by mRxManager.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;

public class InstitutionDetailsPresenter extends OrderContract.InstitutionDetailsPresenter {
    @Override
    public void institutionDetails(String institutionId) {
        mRxManager.add(
                mModel.institutionDetails(institutionId)
                        .subscribe(new BaseSubscriber<CoreDataResponse<OrderShopBean.DataBean>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                // Shows the message without calling super.onApiException, so
                                // whatever the base class does for API errors is skipped here.
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(CoreDataResponse<OrderShopBean.DataBean> institutionDetailsBean) {
                                super.onNext(institutionDetailsBean);
                                // The whole CoreDataResponse is passed on, not just its data, so
                                // the view unwraps the DataBean itself.
                                if (institutionDetailsBean.getCode() == 0) {
                                    mView.institutionDetail(institutionDetailsBean);
                                } else {
                                    mView.showError(institutionDetailsBean.getMsg());
                                }
                            }
                        })

        );
    }
}
