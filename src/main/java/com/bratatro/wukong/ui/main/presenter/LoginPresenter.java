/*
 * Handles two WeChat login steps: asking the Umeng share SDK for the user's WeChat platform info,
 * and sending a WeChat code to the backend through the model. wechatLogin(Context) starts the SDK
 * request with the shared authListener, which forwards the start, complete, error and cancel
 * events to the view. wechatLogin(String) separately sends a code and passes a code-0 LoginBean to
 * the view's wechatLogin, or the message to showError.
 */
package com.bratatro.wukong.ui.main.presenter;

import android.app.Activity;
import android.content.Context;

import cn.evrevex.core.data.net.ApiException;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.LoginBean;

import java.util.Map;

public class LoginPresenter extends MainContract.LoginPresenter {

 /**
  * Overload taking the code string. Unlike the Context overload, it goes through the model and
  * mRxManager rather than the SDK.
  */
 public void wechatLogin(String code){
           mRxManager.add(mModel.wechat(code)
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
                               mView.wechatLogin(loginBean);
                           }else{
                               mView.showError(loginBean.getMsg());
                           }
                       }
                   }));
       }

    @Override
    public void wechatLogin(Context context) {
        // The context is cast to Activity, so callers must pass an Activity, or a
        // ClassCastException is thrown.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
    }
    /**
     * One listener serves every wechatLogin(Context) call. The complete, error and cancel
     * callbacks check mView for null, so a result arriving when no view is attached is dropped.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mView.onStart(share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(mView != null){
                mView.onComplete(platform,action,data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if(mView != null){
                mView.onError(platform,action,t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if(mView != null){
                mView.onCancel(platform,action);
            }
        }
    };

}
