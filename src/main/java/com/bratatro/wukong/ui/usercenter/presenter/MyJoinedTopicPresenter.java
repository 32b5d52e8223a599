/*
 * Deletes a joined topic by id through the model and reports the outcome to the view as a boolean:
 * true on code 0, otherwise false followed by the server's msg.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

public class MyJoinedTopicPresenter extends UserCenter.MyJoinedTopicPresenter {

    @Override
    public void delete(String id) {
        // An ApiException reaches the view only through showError, so deleteResult is not called
        // in that case.
        mRxManager.add(mModel.delete(id).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.deleteResult(true);
                } else {
                    mView.deleteResult(false);
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
