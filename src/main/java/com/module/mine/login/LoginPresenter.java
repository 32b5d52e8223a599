/*
 * Drives the login screen. It sends SMS codes, logs in with phone and code, fetches a config
 * value, and logs in through WeChat, reporting each outcome back to the SignView. Every request is
 * built with RxRestClient, decoded into a response bean by JRxCompose, and handled in a
 * BaseDisposableResponseObserver created with the presenter's mWeakDisposable. The view is reached
 * only through mWeakView, and the callbacks check it for null before using it. WeChat login runs
 * in two steps: signByWeChat gets the user info from LatteWeChatSignHelper, then bindWeChat sends
 * the union id to the server.
 */
package com.module.mine.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.module.base.storage.AccountPreference;
import com.module.base.ui.BasePresenterImpl;
import com.module.base.wechat.LatteWeChatSignHelper;
import com.module.base.wechat.callbacks.IWeChatSignInCallback;
import com.module.library.config.Latte;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.device.SystemUtil;
import com.module.mine.entity.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

public class LoginPresenter extends BasePresenterImpl<LoginContract.SignView> implements LoginContract.SignPresenterView {


    /**
     * Posts the mobile number as a JSON string body. Loading is hidden on both outcomes. A reply
     * that is not successful toasts the server msg, and only a successful one calls
     * sendVerCodeSuccess.
     */
    @Override
    public void sendVerCodeToServer(String phoneNumber) {
        popupLoading(null);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mobile", phoneNumber);

        RxRestClient.builder()
                .url("mivatra-api/sms/sendSms")
                .raw(JsonUtil.toJson(map))
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (data.isSuccessful()){
                            if (mWeakView.get()!=null)
                                mWeakView.get().sendVerCodeSuccess();
                        }else{
                          AlertUtil.showShort(data.msg);
                        }
                    }

                    // A transport error only hides the loading popup, so no message is shown to
                    // the user.
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Logs in with phone and SMS code. registerTerminalType is always 1 and deviceToken is the
     * device UUID from SystemUtil. Here the map itself is passed to raw rather than a JSON string,
     * and no loading popup is shown.
     */
    @Override
    public void signByAccount(String phoneNumber, String smsCode) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mobile", phoneNumber);
        map.put("smsCode", smsCode);
        map.put("registerTerminalType", 1);
        map.put("deviceToken", SystemUtil.getInstance().getDeviceUUID());
        RxRestClient.builder()
                .url("mivatra-api/apilogin/login")
                .raw(map)
                .build()
                .post()
                .compose(JRxCompose.obj(LoginResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LoginResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // A reply with non-null data counts as a login whatever its code. With
                        // null data the code decides: 12003, for example, just toasts msg, and a
                        // code outside 12001 to 12004 does nothing.
                        if (data.getData()!=null) {
                            if (mWeakView.get()!=null) {
                                mWeakView.get().signAccountSuccess(data);
                            }
                        }else{
                            // Code 12001 goes to loadError under 44789 instead of its own code,
                            // with the server msg.
                            if (data.code == 12001) {
                                loadError(44789, data.msg);
                            } else if (data.code == 12002) {
                                AlertUtil.showShort(data.msg);
                            } else if (data.code == 12003) {
                                AlertUtil.showShort(data.msg);
                            } else if (data.code == 12004) {
                                AlertUtil.showShort(data.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Same code mapping as onSuccess, except that any other code, such as a
                        // network failure, goes to loadError with its own code and message.
                        if (code == 12001) {
                            loadError(44789, msg);
                        } else if (code == 12002) {
                            AlertUtil.showShort(msg);
                        } else if (code == 12003) {
                            AlertUtil.showShort(msg);
                        } else if (code == 12004) {
                            AlertUtil.showShort(msg);
                        }else {
                            loadError(code, msg);
                        }
                    }
                });
    }

    /**
     * Fetches the config with a GET and no parameters. The view gets the decoded
     * NumberDataResponse on success and null on error, so getConfigResult must accept null.
     */
    @Override
    public void getConfigByPhone() {
        popupLoading(null);
        RxRestClient.builder()
                .url("mivatra-api/api/version/getConfig")
                .build()
                .get()
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(NumberDataResponse data) {
                        hideLoading();
                        if(mWeakView.get()!=null)
                            mWeakView.get().getConfigResult(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if(mWeakView.get()!=null)
                            mWeakView.get().getConfigResult(null);
                    }
                });
    }

    @Override
    public void signByWeChat() {
        // The installed-package check runs first so the auth request is only started when WeChat
        // is present. Otherwise a toast is shown and the method returns.
        boolean canSendAuth = isWeChatInstall();
        if (!canSendAuth) {
            AlertUtil.showShort("请先安装微信客户端!");
            return;
        } else {
            //获取微信id
            LatteWeChatSignHelper.getInstance()
                    .onSignSuccess(new IWeChatSignInCallback() {
                        @Override
                        public void onSignInSuccess(String accessToken, String userInfo) {
                            // Both the token and the user-info JSON must be non-empty. Otherwise a
                            // failure toast is shown and bindWeChat is never reached.
                            if (!CheckUtil.isEmpty(accessToken) && !CheckUtil.isEmpty(userInfo)) {

                                JSONObject jsonObject = JSON.parseObject(userInfo);
                                final String openId = jsonObject.getString("openid");
                                final String unionId = jsonObject.getString("unionid");
                                final String headImgUrl = jsonObject.getString("headimgurl");
                                Log.i("TAG", "---weChat info===" + userInfo);
                                // openid and the avatar are stored before the server call, so they
                                // stay saved even if bindWeChat fails. A missing avatar is saved
                                // as an empty string.
                                AccountPreference.getInstance().saveWeChatId(openId);
                                AccountPreference.getInstance().saveUserAvatar(CheckUtil.isEmpty(headImgUrl) ? "" : headImgUrl);

                                // The unionid goes first, so inside bindWeChat it is weChatId and
                                // is sent to the server as wxId.
                                bindWeChat(unionId, openId,accessToken , headImgUrl);

                            } else {
                                AlertUtil.showShort("获取微信Id失败");
                            }
                        }

                        @Override
                        public void onSignInFail() {
                            AlertUtil.showShort("微信登录失败");
                        }
                    })
                    .signInWithWeChat();
        }
    }
    /**
     * Logs in by the WeChat id using form params rather than a raw body. Unlike the other
     * requests, it sets subscribeOn io and observeOn main explicitly before the JRxCompose
     * transform.
     */
    private void bindWeChat(final String weChatId, String openId , final String accessToken, final String headUrl) {
      popupLoading("登录中...");
        WeakHashMap<String, Object> paramsJson = new WeakHashMap<>();
        paramsJson.put("wxId", weChatId);
        paramsJson.put("registerTerminalType", 1);
        paramsJson.put("deviceToken", SystemUtil.getInstance().getDeviceUUID());

        RxRestClient.builder()
                .url("mivatra-api/apilogin/loginForWX")
                .params(paramsJson)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(LoginResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LoginResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(LoginResponse entityRespone) {
                      hideLoading();
                        // Both an empty data and data with an empty mobile are treated as no
                        // login: the view gets signWithWeChatError with the id and avatar. Only a
                        // reply carrying a mobile reaches signAccountSuccess.
                        if (ObjectUtils.isEmpty(entityRespone.getData())) {
                            if (mWeakView.get() != null)
                                mWeakView.get().signWithWeChatError(weChatId,headUrl);
                            return;
                        }
                        if (ObjectUtils.isEmpty(entityRespone.getData().mobile)) {
                            if (mWeakView.get() != null)
                                mWeakView.get().signWithWeChatError(weChatId,headUrl);
                            return;
                        }
                        //user exsit sign in server end,login next
                        if (mWeakView.get() != null)
                            mWeakView.get().signAccountSuccess(entityRespone);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Code 12001 hides loading and passes the WeChat id, not msg, to loadError
                        // under 44790. Codes 12002 to 12004 only toast msg. Any other code, if the
                        // view is still there, hides loading and goes to signWithWeChatError like
                        // an empty reply.
                        if (code == 12001) {
                            hideLoading();
                            loadError(44790, weChatId);
                        } else if (code == 12002) {
                            AlertUtil.showShort(msg);
                        } else if (code == 12003) {
                            AlertUtil.showShort(msg);
                        } else if (code == 12004) {
                            AlertUtil.showShort(msg);
                        } else {
                            if (mWeakView.get() != null) {
                                hideLoading();
                                mWeakView.get().signWithWeChatError(weChatId,headUrl);
                            }
                        }
                    }
                });
    }

    /**
     * Scans every installed package for the WeChat package name. It returns false when nothing
     * matches, including when the list is empty.
     */
    private boolean isWeChatInstall() {
        final PackageManager packageManager = Latte.getApplicationContext().getPackageManager();
        List<PackageInfo> installedFiles = packageManager.getInstalledPackages(0);
        for (int i = 0; i < installedFiles.size(); i++) {
            String name = installedFiles.get(i).packageName;
            if (name.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

}
