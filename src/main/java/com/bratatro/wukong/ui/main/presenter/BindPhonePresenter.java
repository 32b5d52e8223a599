/*
 * Sends phone-binding and verification-code requests for the bind-phone screen through the
 * inherited model and routes each reply to the inherited view. Each call subscribes to the model's
 * observable and hands the subscription to mRxManager. A reply with code 0 goes to the matching
 * view callback. Any other code, or an ApiException, goes to showError with the server or
 * exception message. The two methods share no state and can be called in any order.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.LoginBean;

public class BindPhonePresenter extends MainContract.BindPhonePresenter {

 /**
  * Passes the four form values to the model unchanged. On code 0 the whole LoginBean reaches
  * bindResult, so the view reads whatever fields it needs from the full reply.
  */
 public void bind(String userPhone,String verifyCode,String userPsw,String bindRecommendedCode){
     mRxManager.add(mModel.bind(userPhone,verifyCode,userPsw,bindRecommendedCode)
             .subscribe(new BaseSubscriber<LoginBean>() {
                 @Override
                 protected void onApiException(ApiException e) {
                     super.onApiException(e);
                     mView.showError(e.getMessage());
                 }

                 @Override
                 public void onNext(LoginBean loginBean) {
                     super.onNext(loginBean);
                     if(loginBean.getCode() == 0){
                         mView.bindResult(loginBean);
                     }else{
                         mView.showError(loginBean.getMsg());
                     }
                 }
             }));
}

    /**
     * Requests a verification code for the given phone. On code 0 the view receives the full
     * response, so any string payload is read there rather than here.
     */
    public void getCode(String userPhone){
        mRxManager.add(mModel.getCode(userPhone)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> stringCoreDataResponse) {
                        super.onNext(stringCoreDataResponse);
                        if(stringCoreDataResponse.getCode() == 0){
                            mView.getCode(stringCoreDataResponse);
                        }else{
                            mView.showError(stringCoreDataResponse.getMsg());
                        }
                    }
                }));
    }
}
