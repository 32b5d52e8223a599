/*
 * Lists reply data by page and type and deletes an entry by id. The view receives the MyReplyBean
 * only on code 0. A completed delete always reports a boolean through deleteResult, and a failure
 * is followed by the server's msg.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.model.MyReplyBean;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

public class NoteReplyPresenter extends UserCenter.NoteReplyPresenter {

    @Override
    public void getData(int page, int type) {
        // type is handed to the model unchanged. This class never checks its value, so its meaning
        // is set by the model.
        mRxManager.add(mModel.getData(page,type).subscribe(new BaseSubscriber<MyReplyBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyReplyBean myReplyBean) {
                super.onNext(myReplyBean);
                if (myReplyBean.getCode() == 0) {
                    mView.getData(myReplyBean);
                } else {
                    mView.showError(myReplyBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void delete(String id) {
        // As in getData, an API exception only calls showError, and deleteResult is reached only
        // for a completed response.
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
