/*
 * Runs the two detail requests through the model and sends each outcome to the view, adding every
 * subscription to mRxManager. A response with code 0 goes to result or recommendData. Any other
 * code sends the bean's msg to showError. An ApiException sends its message to showError after the
 * base handler runs.
 */
package com.bratatro.wukong.ui.baike.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baike.constract.BaiKeConstract;
import com.bratatro.wukong.ui.baike.model.BaiKeRecommendBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;

public class ImageTextDetailPresenter extends BaiKeConstract.ImageTextDetailPresenter {

    @Override
    public void getData(String id, int isShowId) {

        mRxManager.add(mModel.getData(id,isShowId).subscribe(new BaseSubscriber<ImageTextDetailBean>() {
            @Override
            protected void onApiException(ApiException exception) {
                super.onApiException(exception);

                mView.showError(exception.getMessage());
            }

            @Override
            public void onNext(ImageTextDetailBean bean) {
                super.onNext(bean);

                // Only code 0 counts as success. For example, code 1 with msg "not found" shows
                // "not found", and result is not called.
                if (bean.getCode() == 0) {
                    mView.result(bean);
                } else {
                    mView.showError(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void getRecommendData(String id, int isShowId) {

        mRxManager.add(mModel.getRecommendData(id,isShowId).subscribe(new BaseSubscriber<BaiKeRecommendBean>() {
            @Override
            protected void onApiException(ApiException exception) {
                super.onApiException(exception);

                mView.showError(exception.getMessage());
            }

            @Override
            public void onNext(BaiKeRecommendBean bean) {
                super.onNext(bean);

                // The same rule as in getData applies, so only code 0 reaches recommendData.
                if (bean.getCode() == 0) {
                    mView.recommendData(bean);
                } else {
                    mView.showError(bean.getMsg());
                }
            }
        }));
    }
}
