/*
 * Serves version information for an about screen: the installed version is read synchronously from
 * the model and passed straight to the view, while the newest version comes from an asynchronous
 * model request whose subscription is registered with mRxManager.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;

public class AboutMePresenter extends UserCenter.AboutMePresenter {

    @Override
    public void getCurrentVersion() {
        mView.currentVersion(mModel.getCurrentVersion());
    }

    @Override
    public void getRecentVersion() {
        mRxManager.add(mModel.getRecentVersion().subscribe(new BaseSubscriber<VersionBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(VersionBean versionBean) {
                // Code 0 marks success. Any other code shows the server's msg, and the view
                // receives no version bean.
                if (versionBean.getCode() == 0) {
                    mView.recentVersion(versionBean);
                } else {
                    mView.showError(versionBean.getMsg());
                }
            }
        }));
    }
}
