/*
 * Runs the login screen: a tap on the wechat entry asks for READ_PHONE_STATE, shows a progress
 * dialog and starts the presenter's social login, whose Umeng result arrives in onComplete,
 * onError or onCancel. onComplete hands the unionid to the presenter, whose answer returns through
 * wechatLogin(LoginBean), which either forwards to MainActivity for phone binding or stores the
 * session and closes this screen. The phone entry skips the social step and opens MainActivity
 * with type "phone". The isLogin flag in the "dbs_sp" preferences is cleared on entry and set only
 * after a login that returns a mobile number.
 */
package com.bratatro.wukong.ui.main.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.StatusBarUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.LoginBean;
import com.bratatro.wukong.ui.main.model.LoginModel;
import com.bratatro.wukong.ui.main.presenter.LoginPresenter;
import com.bratatro.wukong.utils.PermissionUtils;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends CoreBaseActivity<LoginPresenter, LoginModel>
        implements MainContract.LoginView {
    /**
     * Avatar url and unionid captured in onComplete and passed as extras when the account has no
     * mobile number yet.
     */
    private String imageUrl;
    private String openId;
    public static final String WECHAT_TYPE = "wechat";
    public static final String PHONE_TYPE = "phone";


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // Clearing the flag on every entry means reaching this screen counts as logged out until
        // wechatLogin(LoginBean) sets it again.
        SPUtils.getInstance("dbs_sp").put("isLogin", false);

    }

    @Override
    public void showError(String msg) {
           // Dismisses the dialog shown before the login request so an error does not leave it on
           // screen.
           dialogDismiss();
           showToast(msg);
    }

    @OnClick({R.id.ll_wechat, R.id.tv_login})
    public void click(View view) {
        if (view.getId() == R.id.ll_wechat) {
            // netMobile comes from the base class; -1 is treated as no connection and stops the
            // flow before the permission prompt.
            if (netMobile == -1) {
                showToast("网络连接错误，请检查您的网络连接");
                return;
            }
            PermissionUtils.Instance.permissionUtils.requestPermission(this,()->{
                showDialog();
                mPresenter.wechatLogin(LoginActivity.this);
            }, Manifest.permission.READ_PHONE_STATE);
        } else if (view.getId() == R.id.tv_login) {
            if (netMobile == -1) {
                showToast("网络连接错误，请检查您的网络连接");
                return;
            }

            PermissionUtils.Instance.permissionUtils.requestPermission(this,()->{
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("type", PHONE_TYPE);
                startActivity(intent);
            },Manifest.permission.READ_PHONE_STATE);

        }
    }


    //友盟回调
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e("onStart", share_media.toString());

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Log.e("onComplete", i + "/" + map);
        // The unionid goes to the presenter and is also kept as openId with the avatar url;
        // wechatLogin(LoginBean) reads both fields later when routing to MainActivity.
        mPresenter.wechatLogin(map.get("unionid"));

        openId = map.get("unionid");
        imageUrl = map.get("iconurl");
        Utils.putWechatIcon(map.get("iconurl"));
        Utils.putWechatNick(map.get("name"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Log.e("onError", share_media.toString() + "/" + i + "/" + throwable.toString());

        String sinstall = "没有安装应用";
        // This failure is recognised only by finding the "app not installed" text in the
        // throwable's string; any other failure gets a generic toast.
        if (throwable.toString().contains(sinstall)) {
            showToastCenter("没有安装微信");
        } else
            showToastCenter("出错啦");

        dialogDismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        dialogDismiss();
    }

    @Override
    public void wechatLogin(LoginBean bean) {
        dialogDismiss();
        // An empty or missing mobile number means the account still needs a phone, so this screen
        // stays open and isLogin stays false; otherwise the session is saved and the screen
        // finishes.
        if (TextUtils.isEmpty(bean.getData().getMobile())) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("type", WECHAT_TYPE);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("wxId", openId);
            startActivity(intent);
        } else {
            SPUtils.getInstance("dbs_sp").put("isLogin", true);
            Utils.saveData(bean);
            Utils.putUserType(bean.getData().getUserType());
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("type", "");
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of returning to an earlier screen.
        AppManager.getAppManager().AppExit(LoginActivity.this);
    }


    @Override
    public Context getContext() {
        return null;
    }
}
