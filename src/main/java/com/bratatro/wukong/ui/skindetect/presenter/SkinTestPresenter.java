/*
 * Runs a skin test through SkinTestModel and routes the outcome to the view. A response with code
 * 0 is passed whole to result, any other code shows its msg, and an ApiException shows its
 * message.
 */
package com.bratatro.wukong.ui.skindetect.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;

import java.io.File;

public class SkinTestPresenter extends SkinConstract.SkinTestPresenter {
    @Override
    public void skinTest(int hasImage, File position) {
        mRxManager.add(mModel.skinTest(hasImage, position)
                .subscribe(new BaseSubscriber<CoreDataResponse<Integer>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<Integer> s) {
                        super.onNext(s);
                        // For example, code 0 reaches result with the full response, while code 2
                        // reaches showError with s.getMsg().
                        if (s.getCode() == 0) {
                            mView.result(s);
                        } else {
                            mView.showError(s.getMsg());
                        }
                    }
                }));

    }
}
