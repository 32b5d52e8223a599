/*
 * Fetches one page of a user's exchanged goods and passes the whole reply to the view. It shows
 * the server message when the code is not 0 and the exception message on an ApiException. The
 * subscription is kept in mRxManager.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.ScoreBean;

public class GoodsExchangeHistoryPresenter extends MainContract.GoodsExchangeHistoryPresenter {

   /**
    * pageNum is passed through without any check, and this presenter keeps no paging state, so the
    * caller tracks which page to load next.
    */
   public void getGoodsData(String userId,int pageNum){
        mRxManager.add(mModel.getGoodsData(userId,pageNum)
                .subscribe(new BaseSubscriber<ScoreBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ScoreBean data) {
                        super.onNext(data);
                        if(data.getCode() == 0){
                            mView.getGoodsData(data);
                        }else{
                            mView.showError(data.getMsg());
                        }
                    }
                }));
    }
}
