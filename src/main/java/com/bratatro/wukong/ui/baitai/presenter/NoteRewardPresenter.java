/*
 * Fetches note reward data and claims a reward for a note, each through an mModel observable whose
 * subscription goes to mRxManager. A bean with code 0 is passed to mView through getNoteReward or
 * receiveResult. Any other code, or an ApiException, ends in showError with the message.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.NoteRewardBean;
import com.bratatro.wukong.ui.baitai.model.RewardResultBean;

public class NoteRewardPresenter extends BaiTaiContract.NoteRewardPresenter {
    @Override
    public void getNoteReward() {
        mRxManager.add(mModel.getNoteReward()
                .subscribe(new BaseSubscriber<NoteRewardBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(NoteRewardBean bean) {
                        super.onNext(bean);
                        // Code 0 passes the whole bean to the view; other codes show only the
                        // message.
                        if (bean.getCode() == 0) {
                            mView.getNoteReward(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void receiveNoteReward(String noteId, String rewardId) {
        // noteId and rewardId go to the model unchanged; the view learns of success only through
        // receiveResult on code 0.
        mRxManager.add(mModel.receiveNoteReward(noteId, rewardId)
                .subscribe(new BaseSubscriber<RewardResultBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(RewardResultBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            mView.receiveResult(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }
}
