/*
 * Backs a points screen: it loads a user's score, sends a sign request, and lists the goods the
 * user has exchanged, each keyed by userId. Replies with code 0 go to the view and others go to
 * showError. myScore uses a plain Action1 with an error lambda instead of BaseSubscriber. So in
 * myScore any error, not only an ApiException, shows one fixed message rather than the exception's
 * text.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.MyScoreBean;
import com.bratatro.wukong.ui.main.model.ScoreBean;
import com.bratatro.wukong.ui.main.model.SignBean;

import rx.functions.Action1;

public class ScoreMainPresenter extends MainContract.ScoreMainPresenter {
    @Override
    public void myScore(String userId) {
        // The error lambda ignores the Throwable it receives, so network, parsing and server
        // failures all look the same to the user.
        mRxManager.add(mModel.myScore(userId)
                .subscribe(new Action1<MyScoreBean>() {
                    @Override
                    public void call(MyScoreBean myScoreBean) {
                        if (myScoreBean.getCode() == 0) {
                            mView.myScore(myScoreBean);
                        } else {
                            mView.showError(myScoreBean.getMsg());
                        }
                    }
                }, e -> mView.showError("数据加载失败ヽ(≧Д≦)ノ")));
    }

    @Override
    public void sign(String userId) {
        // Nothing here prevents repeated calls: each call sends a new request, and each reply is
        // dispatched on its own.
        mRxManager.add(mModel.sign(userId)
                .subscribe(new BaseSubscriber<SignBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(SignBean signBean) {
                        if (signBean.getCode() == 0) {
                            mView.sign(signBean);
                        } else {
                            mView.showError(signBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getExchangedGoods(String userId, int pageNum) {
        // Calls the model's getGoodsList but reports through the view's getGoodsData. pageNum is
        // passed through unchanged, and the presenter keeps no list between pages.
        mRxManager.add(mModel.getGoodsList(userId, pageNum)
                .subscribe(new BaseSubscriber<ScoreBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ScoreBean scoreBean) {
                        if (scoreBean.getCode() == 0) {
                            mView.getGoodsData(scoreBean);
                        } else {
                            mView.showError(scoreBean.getMsg());
                        }
                    }

                }));
    }
}
