/*
 * Loads skin-test history for an id and hands it to the view. Code 0 delivers the bean through
 * mView.getData, a nonzero code shows the bean's own message, and an ApiException shows the
 * exception's message.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.SkinTestHistoryBean;

public class SkinTestHistoryPresenter
        extends UserCenter.SkinTestHistoryPresenter {

    @Override
    public void getData(int id) {
        mRxManager.add(mModel.getData(id)
                .subscribe(new BaseSubscriber<SkinTestHistoryBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(SkinTestHistoryBean skin) {
                        super.onNext(skin);
                        // A bean that arrives in onNext can still carry a failure, and only code 0
                        // counts as success; for example, code 1 ends in showError(skin.getMsg()).
                        if (skin.getCode() == 0) {
                            mView.getData(skin);
                        } else {
                            mView.showError(skin.getMsg());
                        }
                    }
                }));
    }

}
