/*
 * Lists published notes page by page and deletes one by id. A load forwards the bean to the view
 * only on code 0. Every completed delete response ends in deleteResult, and a failure is followed
 * by the server's msg. Both subscriptions are registered with mRxManager.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.NotePublishBean;

public class NotePublishPresenter extends UserCenter.NotePublishPresenter {

    @Override
    public void getData(int page) {
        // The page is forwarded as given, and the presenter keeps no paging state of its own.
        mRxManager.add(mModel.getData(page).subscribe(new BaseSubscriber<NotePublishBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(NotePublishBean notePublishBean) {
                super.onNext(notePublishBean);
                if (notePublishBean.getCode() == 0) {
                    mView.getData(notePublishBean);
                } else {
                    mView.showError(notePublishBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void delete(String id) {
        // An ApiException calls only showError, so deleteResult is not reached in that case.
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
                    // false is reported before showError, so the view handles the failed delete
                    // before the message appears.
                    mView.deleteResult(false);
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
