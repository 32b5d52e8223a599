/*
 * Fetches one skin-test detail record by id through the model and routes the outcome to the view.
 * A response with code 0 goes to the view's getSkinTestDetail, while any other code, or an
 * ApiException, goes to showError with the message text.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.SkinTestDetailBean;

public class SkinTestDetailPresenter
        extends UserCenter.SkinTestDetailPresenter {

    @Override
    public void getSkinTestDetail(int id) {
        // The subscription is registered with mRxManager so it is tracked alongside the
        // presenter's other subscriptions.
        mRxManager.add(mModel.getSkinTestDetail(id)
                .subscribe(new BaseSubscriber<SkinTestDetailBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(SkinTestDetailBean skin) {
                        super.onNext(skin);
                        if (skin.getCode() == 0) {
                            mView.getSkinTestDetail(skin);
                        } else {
                            mView.showError(skin.getMsg());
                        }
                    }
                }));
    }

}
