/*
 * Second step of a WeChat sign-in whose account has no linked phone: the WeChat id and avatar URL
 * arrive as intent extras, the user asks for an SMS code for a new number, and the id, code,
 * number and avatar are then posted to the bind endpoint. Two text watchers enable the confirm
 * button only while the number has 11 characters and the code has 4. A successful send starts a
 * 60-second countdown that locks the send button and the number field. A successful bind marks the
 * account signed in, saves the profile and opens the home screen while closing this screen and
 * LoginActivity.
 */
package com.module.mine.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.device.SystemUtil;
import com.module.mine.R;
import com.module.mine.databinding.ActivityBindMobileBinding;
import com.module.mine.entity.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

/**
 * 微信授权登录
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindMobileBinding> {

    /**
     * Read once in initView from the launching intent and sent unchanged as "wxId" and "imageUrl"
     * in the bind request.
     */
    private String mWeChatId;
    private String mHeadUrl;

    /**
     * Seconds left before a new code may be requested; reset to RESENT_COUNT on each successful
     * send and decremented once per second by the runnable posted in startResentTimer.
     */
    private volatile int currentResentCount = RESENT_COUNT;
    private static final int RESENT_COUNT = 60;

    //环信ID和密码
    private String mEm_id = "demo_user";
    private final String mEm_PWd = "PASSWORD_PLACEHOLDER";

    /**
     * The extra keys "weChatId" and "avatarUrl" must match the keys read in initView, or the
     * screen closes at once.
     */
    public static void startBindMobile(Context context, String mWeChatId, String headUrl) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("weChatId", mWeChatId);
        intent.putExtra("avatarUrl", headUrl);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWeChatId = getIntent().getStringExtra("weChatId");
        mHeadUrl = getIntent().getStringExtra("avatarUrl");
        // If either extra is missing or empty, the screen shows a toast and finishes before any
        // listener is attached.
        if (CheckUtil.isEmpty(mWeChatId) || CheckUtil.isEmpty(mHeadUrl)) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
        } else {
            initViewListener();
        }
    }

    private void initViewListener() {
        // The button starts disabled; only the two watchers below turn it on, and the bind request
        // turns it off again.
        mBinding.mButtonConfirm.setEnabled(false);
        //电话输入监听
        mBinding.mEditMobile.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // Each watcher sees only its own field's text, so it reads the other field to test
                // both lengths; e.g. number "13800138000" (11) with code "123" (3) keeps the
                // button off until a fourth digit is typed. Lengths are not trimmed, so spaces
                // count.
                int smsLength = mBinding.mEditSms.getText().toString().length();
                int mobileLength = s.toString().length();
                if (smsLength == 4 && mobileLength == 11) {
                    mBinding.mButtonConfirm.setEnabled(true);
                } else {
                    mBinding.mButtonConfirm.setEnabled(false);
                }
            }
        });

        //验证码输入监听
        mBinding.mEditSms.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                int mobileLength = mBinding.mEditMobile.getText().toString().length();
                // Mirror of the number watcher, seen from the code field.
                int smsLength = s.toString().length();
                if (smsLength == 4 && mobileLength == 11) {
                    mBinding.mButtonConfirm.setEnabled(true);
                } else {
                    mBinding.mButtonConfirm.setEnabled(false);
                }
            }
        });

        //确定绑定
        mBinding.mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                asyncBindMobile();
            }
        });
        //发送验证码
        mBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        });
    }

    @Override
    protected void initData() {
        // The markup colours two words of the tip text.
        Spanned p = Html.fromHtml("绑定后，您可用<font color=\"#2e7fff\" >微信</font>或" +
                "<font color=\"#2e7fff\" >手机号</font>登录悟空祛痘");
        mBinding.mBindTip.setText(p);
    }

    //发送验证码
    private void sendVerifyCode() {
        hideSoftKeyboard();
        String account = mBinding.mEditMobile.getText().toString().trim();
        String oldMobile = AccountManager.getUserMobile();
        // A number equal to the stored account mobile is refused before the empty and format
        // checks run.
        if (account.equals(oldMobile)) {
            //更换新的手机号
            AlertUtil.showShort(R.string.alert_phone_same_old);
            return;
        }
        if (CheckUtil.isEmpty(account)) {
            AlertUtil.showShort(R.string.alert_phone_error);
            return;
        }
        if (!CheckUtil.isCellphone(account)) {
            AlertUtil.showShort(R.string.alert_phone_format_error);
            return;
        }
        asyncSendCode(account);
    }

    /**
     * With isFrist true the count is reset to 60 and the send button and number field are locked.
     * Each call shows the current count, then posts a runnable one second later that decrements
     * and calls again with false. The label therefore reads 60, 59 … 0, and the run that finds 0
     * restores both views.
     */
    private void startResentTimer(boolean isFrist) {
        if (isFrist) {
            currentResentCount = RESENT_COUNT;
            mBinding.sendCode.setEnabled(false);
            mBinding.mEditMobile.setEnabled(false);
        }
        mBinding.sendCode.setText(getResources().getString(R.string.resend_with_timer, currentResentCount));
        mBinding.sendCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentResentCount > 0) {
                    // Once the screen is finishing the chain stops, so no more view updates are
                    // posted.
                    if (BindPhoneActivity.this.isFinishing()) {
                        return;
                    }
                    currentResentCount--;
                    startResentTimer(false);
                } else {
                    mBinding.sendCode.setText("重新验证");
                    mBinding.sendCode.setClickable(true);
                    mBinding.sendCode.setEnabled(true);
                    mBinding.mEditMobile.setEnabled(true);
                    mBinding.sendCode.requestFocus();
                }
            }
        }, 1000);
    }

    //发送验证码请求
    private void asyncSendCode(String account) {
        popLoading();
        // The map is serialised to a JSON body via raw(), while the bind request sends its map
        // through params().
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mobile", account);
        RxRestClient.builder()
                .url("mivatra-api/sms/sendSms")
                .raw(JsonUtil.toJson(params))
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        AlertUtil.showShort(" 验证码已发送,请查收");
                        //每60s后再次发送验证码
                        startResentTimer(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The countdown starts only in onSuccess, so after a failed send the
                        // button stays usable for a retry.
                        hideLoading();
                    }
                });
    }

    /**
     * 微信授权登录
     */
    private void asyncBindMobile() {
        hideSoftKeyboard();
        // Number and code are read untrimmed, unlike the trimmed number in sendVerifyCode.
        String account = mBinding.mEditMobile.getText().toString();
        String smsCode = mBinding.mEditSms.getText().toString();
        mBinding.mButtonConfirm.setText("绑定中..");
        // Disabling the button blocks repeat taps during the request; onError restores the label
        // and re-enables it.
        mBinding.mButtonConfirm.setEnabled(false);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("wxId", mWeChatId);
        params.put("code", smsCode);
        params.put("mobile", account);
        params.put("imageUrl", mHeadUrl);
        params.put("registerTerminalType", 1);
        params.put("deviceToken", SystemUtil.getInstance().getDeviceUUID());
        RxRestClient.builder()
                .url("mivatra-api/apilogin/bindMobile")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(LoginResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LoginResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {

                        AccountManager.setSignState(true);
                        AccountManager.saveUserProfile(loginResponse.getData());

                        // Both branches navigate home; the only difference is that a non-empty
                        // hxId is copied into mEm_id first.
                        if (ObjectUtils.isNotEmpty(loginResponse.getData().hxId)) {
                            mEm_id = loginResponse.getData().hxId;
                            gotoMainActivity();
                        } else {
                            gotoMainActivity();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mBinding.mButtonConfirm.setText("确认绑定");
                        mBinding.mButtonConfirm.setEnabled(true);
                    }
                });
    }

    private void gotoMainActivity() {
        // Home opens through its ARouter path with a fade transition. This screen and
        // LoginActivity are then closed by class through AppManagerUtil, so back does not return
        // to either.
        ARouter.getInstance()
                .build("/main/HomeActivity")
                .navigation();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        AppManagerUtil.getInstance().finishActivity(BindPhoneActivity.class);
        AppManagerUtil.getInstance().finishActivity(LoginActivity.class);
    }

}
