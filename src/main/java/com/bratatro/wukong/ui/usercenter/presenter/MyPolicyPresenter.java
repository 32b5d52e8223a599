/*
 * Loads insurance details and records a confirmation status for a given insurance id. Both
 * requests run asynchronously through the model, with their subscriptions registered in
 * mRxManager. Each passes its result to the view only when the code is 0 and shows the server's
 * msg otherwise.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.InsuranceDetailBean;

public class MyPolicyPresenter extends UserCenter.MyPolicyPresenter {

    @Override
    public void insurance() {
        // insurance takes no argument, so which policy is loaded is decided by the model.
        mRxManager.add(mModel.insurance().subscribe(new BaseSubscriber<InsuranceDetailBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(InsuranceDetailBean response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.insurance(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void confirmInsurance(int insuranceId, final int confirmStatus) {
        // confirmStatus is final so the callback can hand the same value back to the view
        // alongside the response, whose payload is only a String.
        mRxManager.add(mModel.confirmInsurance(insuranceId, confirmStatus).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.confirmInsurance(response,confirmStatus);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
