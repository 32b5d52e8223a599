/*
 * Login screen acting as the view of LoginPresenter: it checks the phone number, the agreement
 * checkbox and network state, then hands sending the code, phone login and WeChat login to the
 * presenter. A phone login continues through presenter callbacks in order: signAccountSuccess
 * stores the profile and requests the config, getConfigResult saves the login type,
 * stepCheckNewClient fetches institution data, and goMainNextStep opens home. A WeChat login with
 * no linked phone comes back through signWithWeChatError and opens BindPhoneActivity. Two specific
 * error codes show a dialog whose button posts a ForceLoginOutEvent; all other errors go to the
 * base handler.
 */
package com.module.mine.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.PromptServiceConfirmDialog;
import com.module.base.storage.AccountPreference;
import com.module.base.storage.GpsPreference;
import com.module.base.storage.LoginTypePreference;
import com.module.base.ui.BaseMVPActivity;
import com.module.base.ui.webview.WebViewOpenUtils;
import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.eventmodel.ForceLoginOutEvent;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.NetUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivitySignBinding;
import com.module.mine.entity.LoginResponse;
import com.module.mine.entity.UserProfileModel;

import module.mivatra.common.type.ClientCommonHelper;
import module.mivatra.common.ui.model.AppointUserBasicInfoBean;

/**
 * 登录页面
 */
public class LoginActivity extends BaseMVPActivity<LoginContract.SignView, LoginPresenter,
        ActivitySignBinding> implements LoginContract.SignView {

    private String mEm_id = "demo_user";

    /**
     * Holds the last successful phone-login response and is assigned in signAccountSuccess.
     */
    private LoginResponse mLoginResponse = null;

    /**
     * Seconds left in the resend countdown; reset to 60 on each successful send and decremented
     * once per second by startResentTimer's runnable.
     */
    private volatile int currentResentCount = RESENT_COUNT;

    private static final int RESENT_COUNT = 60;
    private final String mEm_PWd = "PASSWORD_PLACEHOLDER";

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setBackButtonVisible(false);

        // The button starts disabled; only the text watchers in initTextListener enable it.
        mBinding.mButtonConfirm.setEnabled(false);
        mBinding.sendCode.setOnClickListener(view -> sendVerifyCode());
        mBinding.mButtonConfirm.setOnClickListener(view -> loginByMobile());
        mBinding.mSignWeChat.setOnClickListener(WE_CHAT_LISTENER);

        initTextListener();
        initShowUrl();

    }

    //发送验证码
    private void sendVerifyCode() {
        hideSoftKeyboard();
        String account = mBinding.mEditMobile.getText().toString().trim();
        if (CheckUtil.isEmpty(account)) {
            AlertUtil.showShort(R.string.alert_phone_error);
            return;
        }
        if (!CheckUtil.isCellphone(account)) {
            AlertUtil.showShort(R.string.alert_phone_format_error);
            return;
        }

        // The agreement check comes after the number checks, so a bad number is reported first.
        if (!mBinding.mAgreeCheck.isChecked()) {
            AlertUtil.showShort("请阅读用户协议和隐私政策并同意");
            return;
        }

        mPresenter.sendVerCodeToServer(account);
    }

    /**
     * Same countdown as the bind screen: the label reads 60 down to 0, one step per second, with
     * the send button and number field locked until 0. The chain stops early if the screen is
     * finishing.
     */
    private void startResentTimer(boolean isFrist) {
        if (isFrist) {
            currentResentCount = RESENT_COUNT;
            mBinding.sendCode.setEnabled(false);
            mBinding.mEditMobile.setEnabled(false);
        }
        mBinding.sendCode.setText(getResources().getString(R.string.resend_with_timer, currentResentCount));
        mBinding.sendCode.postDelayed(() -> {
            if (currentResentCount > 0) {
                if (this.isFinishing()) {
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
        }, 1000);
    }

    /**
     * Called by the presenter only after a successful send, so a failed send never starts the
     * countdown.
     */
    @Override
    public void sendVerCodeSuccess() {
        AlertUtil.showShort(" 验证码已发送,请查收");
        //每60s后再次发送验证码
        startResentTimer(true);
    }

    private void loginByMobile() {
        // The network is checked before the agreement box. The button is relabelled and disabled
        // before the presenter call, and loadNetFailed re-enables it on error.
        if (NetUtils.isNetWorkConnected(this)) {
            if (!mBinding.mAgreeCheck.isChecked()) {
                AlertUtil.showShort("请阅读用户协议和隐私政策并同意");
                return;
            }
            hideSoftKeyboard();
            String account = mBinding.mEditMobile.getText().toString();
            String smsCode = mBinding.mEditSms.getText().toString();
            mBinding.mButtonConfirm.setText("登录中..");
            mBinding.mButtonConfirm.setEnabled(false);
            mPresenter.signByAccount(account, smsCode);
        } else {
            AlertUtil.alertNoNetwork();
        }
    }

    @Override
    public void signAccountSuccess(LoginResponse loginResponse) {

        // Before the profile is saved, patientId and organId are copied from the nested patient
        // info onto the top-level data, each only when present.
        if (ObjectUtils.isNotEmpty(loginResponse.getData().patientBasicInfoResponse)) {
            if (ObjectUtils.isNotEmpty(loginResponse.getData().patientBasicInfoResponse.data.patientId)) {
                loginResponse.getData().patientId =
                        loginResponse.getData().patientBasicInfoResponse.data.patientId;
            }
            if (ObjectUtils.isNotEmpty(loginResponse.getData().patientBasicInfoResponse.data.sysOrganInfoDto)) {
                loginResponse.getData().organId = loginResponse.getData().patientBasicInfoResponse.data.sysOrganInfoDto.organId;
            }

        }

        mLoginResponse = loginResponse;
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(loginResponse.getData());
        // This flag may be overwritten later in stepCheckNewClient from the institution data.
        AccountPreference.getInstance().saveIsOldClient(loginResponse.getData().userType == 2);//2老用户
        // Login continues in getConfigResult once the presenter returns the config.
        mPresenter.getConfigByPhone();
    }


    @Override
    public void getConfigResult(NumberDataResponse extend) {
        // The login type is saved only when the response and its string data are non-empty;
        // stepCheckNewClient runs either way.
        if (ObjectUtils.isNotEmpty(extend) && ObjectUtils.isNotEmpty(extend.getStringData()))
            LoginTypePreference.getInstance().setLoginType(extend.getData());

        stepCheckNewClient();
    }


    @Override
    public void signWithWeChatError(String weChatId, String headUrl) {
        BindPhoneActivity.startBindMobile(getContext(), weChatId, headUrl);
    }

    @Override
    public void signWeChatSuccess(UserProfileModel profile) {
    }

    /**
     * 微信登录
     */
    private final View.OnClickListener WE_CHAT_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetUtils.isNetWorkConnected(LoginActivity.this)) {
                AlertUtil.alertNoNetwork();
                return;
            }
            if (!mBinding.mAgreeCheck.isChecked()) {
                AlertUtil.showShort("请阅读用户协议和隐私政策并同意");
                return;
            }
            mPresenter.signByWeChat();
        }
    };

    private void initTextListener() {

        //电话输入监听
        mBinding.mEditMobile.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // Enables login only when the number has exactly 11 characters and the code
                // exactly 4; the other field is read here because each watcher sees only its own
                // text.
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
                int smsLength = s.toString().length();
                if (smsLength == 4 && mobileLength == 11) {
                    mBinding.mButtonConfirm.setEnabled(true);
                } else {
                    mBinding.mButtonConfirm.setEnabled(false);
                }
            }
        });

        //用户协议
        mBinding.mAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links open through the presenter's context.
                WebViewOpenUtils.openProfileAgreement(mPresenter.getContext());
            }
        });
        //隐私政策
        mBinding.mPrivacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewOpenUtils.openPrivacyAgreement(mPresenter.getContext());
            }
        });
    }

    @Override
    public void loadNetFailed(int code, String msg) {
        // Both special codes reset the button and show the same dialog. For 44789 the button posts
        // an event carrying the number currently typed; for 44790 it carries the server's msg
        // instead.
        if (code == 44789) {
            mBinding.mButtonConfirm.setText("登录");
            mBinding.mButtonConfirm.setEnabled(true);
            PromptServiceConfirmDialog.alertWithCancelNew(getSupportFragmentManager(),
                    new PromptServiceConfirmDialog.DialogCallback() {
                        @Override
                        public void onButtonClicked() {
                            LiveEventBus
                                    .get(ForceLoginOutEvent.class)
                                    .post(new ForceLoginOutEvent(mBinding.mEditMobile.getText().toString()));
                        }
                    }, "您授权的手机号已注销", "如需恢复请点击申请", "");

            //提示账号注销
        } else if (code == 44790) {
            mBinding.mButtonConfirm.setText("登录");
            mBinding.mButtonConfirm.setEnabled(true);
            PromptServiceConfirmDialog.alertWithCancelNew(getSupportFragmentManager(),
                    new PromptServiceConfirmDialog.DialogCallback() {
                        @Override
                        public void onButtonClicked() {
                            LiveEventBus
                                    .get(ForceLoginOutEvent.class)
                                    .post(new ForceLoginOutEvent(msg));
                        }
                    }, "您授权的手机号已注销", "如需恢复请点击申请", "");
        } else {
            // Every other code goes to the base handler first, and then the button is reset so the
            // user can retry.
            super.loadNetFailed(code, msg);
            mBinding.mButtonConfirm.setText("登录");
            mBinding.mButtonConfirm.setEnabled(true);
        }
    }

    @Override
    protected void initData() {

    }

    //校验用户是否是 新版本的用户，现在只通过 医生ID 判断
    private void stepCheckNewClient() {
        // Loading stays up until the institution lookup returns; success and error both end in
        // goMainNextStep, so a failed lookup never blocks login.
        popLoading();
        ClientCommonHelper.loadClientInstitutions(AccountManager.getPatientId(),
                GpsPreference.getInstance().getLongitude(),
                GpsPreference.getInstance().getLatitude(),
                new BaseDisposableResponseObserver<AppointUserBasicInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AppointUserBasicInfoBean appointUserBasicInfoBean) {
                        hideLoading();
                        //有 数据，应该是老用户
                        if (ObjectUtils.isEmpty(appointUserBasicInfoBean)) {
                            goMainNextStep();
                        } else {
                            AccountPreference.getInstance().saveIsOldClient(
                                    !ObjectUtils.isEmpty(appointUserBasicInfoBean.data.sysEmployeeDTO)
                                            && !ObjectUtils.isEmpty(appointUserBasicInfoBean.data.sysEmployeeDTO.employeeId)
                            );
                            goMainNextStep();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        goMainNextStep();
                    }
                });
    }

    private void goMainNextStep() {

        // Home opens through its ARouter path, and the fade transition is applied right after
        // navigation.
        ARouter.getInstance()
                .build("/main/HomeActivity")
                .navigation();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        AppManagerUtil.getInstance().finish();
    }

    private void initShowUrl() {
        // When the VERSION_TYPE config equals 1 nothing is shown. Otherwise the upper-cased flavor
        // and API host are shown; e.g. flavor "dev" with host H reads "DEV: H".
        boolean releaseVersion = (int) Latte.getConfiguration(ConfigKeys.VERSION_TYPE) == 1;
        if (releaseVersion)
            return;
        String flavorName = Latte.getConfiguration(ConfigKeys.FLAVOR_NAME);
        String baceUrl = Latte.getConfiguration(ConfigKeys.API_HOST);
        mBinding.mBaseUrlChance.setVisibility(View.VISIBLE);
        mBinding.mBaseUrlChance.setText(flavorName.toUpperCase().concat(": ").concat(baceUrl));
    }

    private void switchBaseUrl() {

    }
}
