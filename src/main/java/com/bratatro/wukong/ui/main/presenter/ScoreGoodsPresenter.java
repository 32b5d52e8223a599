/*
 * Loads one goods item's details for a user and submits an exchange of that item, both keyed by
 * goodsId and userId. Each call subscribes to the model, stores the subscription in mRxManager and
 * sends a code-0 reply to its view callback. Otherwise it sends the server message, or the
 * ApiException message, to showError. The two calls share no state, so exchange runs whether or
 * not getGoodsData has been called.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.GoodsDetailBean2;
import com.bratatro.wukong.ui.main.model.SignBean;

public class ScoreGoodsPresenter extends MainContract.ScoreGoodsPresenter {

      /**
       * The argument order is goodsId then userId, the same order the model call takes, so
       * swapping them at a call site sends the ids in the wrong places.
       */
      public void getGoodsData (String goodsId, String userId){
          mRxManager.add(mModel.getGoodsData(goodsId,userId)
                  .subscribe(new BaseSubscriber<GoodsDetailBean2>() {
                      @Override
                      protected void onApiException(ApiException e) {
                          super.onApiException(e);
                          mView.showError(e.getMessage());
                      }

                      @Override
                      public void onNext(GoodsDetailBean2 goodsDetailBean2) {
                          if(goodsDetailBean2.getCode() == 0){
                              mView.getGoodsData(goodsDetailBean2);
                          }else{
                              mView.showError(goodsDetailBean2.getMsg());
                          }
                      }
                  }));
      }

      /**
       * The exchange reply is typed as SignBean and goes whole to exchangeResult on code 0. A
       * non-zero code reaches the user only as its message text.
       */
      public void  exchange (String goodsId, String userId){
          mRxManager.add(mModel.exchange(goodsId,userId)
                  .subscribe(new BaseSubscriber<SignBean>() {
                      @Override
                      protected void onApiException(ApiException e) {
                          super.onApiException(e);
                          mView.showError(e.getMessage());
                      }

                      @Override
                      public void onNext(SignBean signBean) {
                          super.onNext(signBean);
                          if(signBean.getCode() == 0){
                              mView.exchangeResult(signBean);
                          }else{
                              mView.showError(signBean.getMsg());
                          }
                      }
                  }));
      }
}
