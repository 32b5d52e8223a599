/*
 * Drives a change-mobile flow in two steps: getCode asks the model for a verification code for a
 * number, and changeMobile submits that number with the code. Each request's subscription is
 * registered with mRxManager, and API exceptions surface through showError.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

public class ChangeMobilePresenter extends UserCenter.ChangeMobilePresenter {

    @Override
    public void getCode(String mobile) {
        mRxManager.add(mModel.getCode(mobile).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                // Unlike changeMobile, this handler passes the response to the view whatever its
                // code, so the view must check the code itself.
                mView.getCode(response);
            }
        }));
    }

    @Override
    public void changeMobile(String mobile, String code) {
        // The user id and token are read from Utils when this method runs. The request therefore
        // carries whoever is signed in at that moment.
        mRxManager.add(mModel.changeMobile(Utils.getUserId(), mobile, code, Utils.getToken()).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.changeMobile(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
