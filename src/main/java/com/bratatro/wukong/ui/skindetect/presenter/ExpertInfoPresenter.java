/*
 * Requests expert info for an id and routes the reply to the view. A body with code 0 goes to
 * result, any other code shows the body's msg as an error, and an ApiException shows its message.
 */
package com.bratatro.wukong.ui.skindetect.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.ExpertInfoBean;

/**
 * Description:专家信息的presenter类
 */
public class ExpertInfoPresenter extends SkinConstract.ExpertInfoPresenter {
    @Override
    public void getExpertInfo(String expertId) {
        mRxManager.add(mModel.getExpertInfo(expertId).subscribe(new BaseSubscriber<ExpertInfoBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ExpertInfoBean exportInfoBean) {
                super.onNext(exportInfoBean);
                // A non-zero code still arrives through onNext, so it is checked here: for
                // example, code 1 reaches showError and never result.
                if(exportInfoBean.getCode() == 0){
                    mView.result(exportInfoBean);
                }else {
                    mView.showError(exportInfoBean.getMsg());
                }

            }
        }));
    }
}
