/*
 * Screen for replacing the account's mobile number. It shows the current number, lets the user
 * request an SMS code for a new one, and submits number and code to ChangeMobilePresenter. Two
 * text watchers keep the confirm button enabled only while both inputs have exactly the expected
 * lengths. A successful code request starts a self-reposting countdown that locks the send button
 * and mobile field. A successful change closes the screen, and a network failure restores the
 * confirm button for another try.
 */
package com.module.mine.mobile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.databinding.ActivityChangeMobileBinding;

public class ChangeMobileNumActivity extends BaseMVPActivity<ChangeMobileContract.MobileChangeView, ChangeMobilePresenter, ActivityChangeMobileBinding> implements ChangeMobileContract.MobileChangeView {

    /**
     * Countdown length in one-second ticks; currentResentCount is reset to this each time a new
     * countdown starts.
     */
    private static final int RESENT_COUNT = 60;
    private volatile int currentResentCount = RESENT_COUNT;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewListener();
    }

    private void initViewListener() {
        // Starts disabled since both fields are empty. Each watcher re-checks both lengths, so
        // editing either field updates the button.
        mBinding.mButtonConfirm.setEnabled(false);
        mBinding.mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editKeyLength = mBinding.mEditSms.getText().toString().length();
                int KeyLength = s.toString().length();
                // Only lengths are checked, not content. For example, an 11-character number with
                // a 4-character code enables confirm, and deleting one digit (length 10) disables
                // it again.
                if (editKeyLength == 4 && KeyLength == 11) {
                    mBinding.mButtonConfirm.setEnabled(true);
                } else {
                    mBinding.mButtonConfirm.setEnabled(false);
                }
            }
        });
        mBinding.mEditSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editKeyLength = mBinding.mEditMobile.getText().toString().length();
                int KeyLength = s.toString().length();
                if (KeyLength == 4 && editKeyLength == 11) {
                    mBinding.mButtonConfirm.setEnabled(true);
                } else {
                    mBinding.mButtonConfirm.setEnabled(false);
                }
            }
        });

        mBinding.mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                asyncChangeMobile();
            }
        });
        mBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        });
    }

    @Override
    protected void initData() {
        mBinding.mCurrentMobileTv.setText(AccountManager.getUserMobile());
    }

    /**
     * Checks run in order: same as the current number, then empty, then cellphone format. Only
     * input passing all three reaches the presenter.
     */
    private void sendVerifyCode() {
        hideSoftKeyboard();
        final String phoneNumber = mBinding.mEditMobile.getText().toString().trim();

        if (phoneNumber.equals(AccountManager.getUserMobile())) {
            AlertUtil.showShort(R.string.alert_phone_same_old);
            return;
        }

        if (CheckUtil.isEmpty(phoneNumber)) {
            AlertUtil.showShort(R.string.alert_phone_error);
            return;
        }

        if (!CheckUtil.isCellphone(phoneNumber)) {
            AlertUtil.showShort(R.string.alert_phone_format_error);
            return;
        }
        //send message to server
        mPresenter.sendVerCodeToServer(phoneNumber);
    }

    /**
     * isFirst resets the count and locks the send button and mobile field; later calls only redraw
     * the label. Each call posts one runnable after 1000 ms that decrements and calls again.
     * Starting from 60, the label shows 60 down to 0, and the controls unlock on the tick after 0,
     * about 61 seconds in.
     */
    private void startResentTimer(boolean isFirst) {
        //timer count
        if (isFirst) {
            currentResentCount = RESENT_COUNT;
            mBinding.sendCode.setEnabled(false);
            mBinding.mEditMobile.setEnabled(false);
        }
        mBinding.sendCode.setText(getResources().getString(R.string.resend_with_timer, currentResentCount));
        mBinding.sendCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentResentCount > 0) {
                    // Ends the chain once the activity is finishing, so no further ticks are
                    // posted to a closing screen.
                    if (isFinishing()) return;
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

    //网络连接更换手机号
    private void asyncChangeMobile() {
        final String mobileNumber = mBinding.mEditMobile.getText().toString();
        final String verifyCode = mBinding.mEditSms.getText().toString();

        hideSoftKeyboard();
        // Relabelling and disabling the button blocks a second press while the request runs;
        // loadNetFailed gives back its text and enables it.
        mBinding.mButtonConfirm.setText("更换中..");
        mBinding.mButtonConfirm.setEnabled(false);

        mPresenter.changeMobileToServer(mobileNumber, verifyCode);

    }

    @Override
    public void sendVerCodeSuccess() {
        AlertUtil.showShort(" 验证码已发送,请查收");
        startResentTimer(true);
    }

    @Override
    public void changeMobileSuccess(BaseResponse baseResponse) {
        finish();
    }

    /**
     * Restores the confirm button that asyncChangeMobile changed, after the base class has handled
     * the failure.
     */
    @Override
    public void loadNetFailed(int code, String msg) {
        super.loadNetFailed(code, msg);
        mBinding.mButtonConfirm.setText("确认更换");
        mBinding.mButtonConfirm.setEnabled(true);
    }
}
