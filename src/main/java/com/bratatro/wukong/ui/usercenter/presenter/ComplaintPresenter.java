/*
 * Loads service content for a complaint form and submits a complaint bean. Both calls run
 * asynchronously through the model. A code of 0 means success, and anything else becomes an error
 * message for the view. API exceptions are reported the same way.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.ComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintContentBean;

public class ComplaintPresenter extends UserCenter.ComplaintPresenter {

    @Override
    public void getServiceContent(String id) {
        mRxManager.add(mModel.getServiceContent(id).subscribe(new BaseSubscriber<ComplaintContentBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ComplaintContentBean complaintContentBean) {
                super.onNext(complaintContentBean);
                if (complaintContentBean.getCode() == 0) {
                    mView.serviceContent(complaintContentBean);
                } else {
                    mView.showError(complaintContentBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void complaint(ComplaintBean bean) {
        // An ApiException leads only to showError, with no complaintResult call, so in that case
        // the view receives no false result.
        mRxManager.add(mModel.complaint(bean).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // The view receives only a boolean, not the response.
                    mView.complaintResult(true);
                } else {
                    // On a nonzero code, complaintResult(false) runs before showError, so the view
                    // handles the failed submission before the message is shown.
                    mView.complaintResult(false);
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
