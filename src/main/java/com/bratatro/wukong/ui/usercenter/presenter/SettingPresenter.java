/*
 * Handles settings actions. clearCache and getCacheSize work synchronously through the model,
 * while logout sends the current user id and token from Utils asynchronously and passes the
 * response to the view only on code 0.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

public class SettingPresenter extends UserCenter.SettingPresenter {

    @Override
    public void clearCache() {
        // The model clears the cache first and the view is told afterwards, so clearCacheResult
        // runs only after clearCache returns. A thrown exception would skip it.
        mModel.clearCache();
        mView.clearCacheResult();
    }

    @Override
    public void logout() {
        mRxManager.add(mModel.logout(Utils.getUserId(), Utils.getToken()).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.logout(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getCacheSize() {
        mView.getCacheSize(mModel.getCacheSize());
    }
}
