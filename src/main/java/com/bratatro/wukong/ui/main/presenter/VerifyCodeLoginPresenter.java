/*
 * Sends phone-number login and verification-code requests through the model and passes each reply
 * to the view. Each call subscribes to the model's observable and registers the subscription with
 * mRxManager. A reply whose code is 0 goes to the view's success callback, any other code shows
 * its msg as an error, and an ApiException shows its message.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.LoginBean;

public class VerifyCodeLoginPresenter extends MainContract.VerifyCodeLoginPresenter {
    @Override
    public void login(String phone, String verify_code) {
        mRxManager.add(mModel.login(phone, verify_code).subscribe(new BaseSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean response) {
                super.onNext(response);
                // Only code 0 counts as success; any other code, positive or negative, is shown
                // through showError.
                if (response.getCode() == 0) {
                    mView.loginResult(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }

            @Override
            protected void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCode(String phone) {
        mRxManager.add(mModel.getCode(phone).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.getCode(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
