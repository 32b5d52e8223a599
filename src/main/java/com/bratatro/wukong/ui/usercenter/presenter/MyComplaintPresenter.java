/*
 * Lists complaints for an id and cancels a complaint by id. Both run asynchronously through the
 * model, with their subscriptions registered in mRxManager. The list reaches the view only on code
 * 0, while a cancel reports a boolean to the view for every completed response.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;

public class MyComplaintPresenter extends UserCenter.MyComplaintPresenter {

    @Override
    public void getMyComplaint(String id) {
        mRxManager.add(mModel.getMyComplaint(id).subscribe(new BaseSubscriber<MyComplaintBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyComplaintBean response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // Only code 0 reaches getMyComplaint. Other codes show the server's msg, and
                    // the view receives no list.
                    mView.getMyComplaint(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void cancelComplaint(String id) {
        mRxManager.add(mModel.cancelComplaint(id).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // On a nonzero code, cancelComplaintResult(false) runs before showError. An
                    // ApiException calls only showError, which leaves the view without any cancel
                    // result.
                    mView.cancelComplaintResult(true);
                } else {
                    mView.cancelComplaintResult(false);
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
