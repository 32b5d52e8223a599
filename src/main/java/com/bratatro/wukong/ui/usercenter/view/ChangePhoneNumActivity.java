/*
 * Lets a user replace the account phone number with a new one confirmed by a verification code.
 * The get-code button checks the typed number, starts a 120-second countdown and asks the
 * presenter for a code. The change button re-checks the number, requires a code and calls
 * changeMobile, whose success opens the success screen and finishes this one. Both paths refuse
 * the number already returned by Utils.getMobile. The activity also serves as the TextWatcher for
 * both inputs, resetting their text colour and hiding the error line.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.ChangeMobileModel;
import com.bratatro.wukong.ui.usercenter.presenter.ChangeMobilePresenter;
import com.bratatro.wukong.utils.RegexUtils;
import com.bratatro.wukong.utils.SoftInputUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Description 修改手机号界面
 */
public class ChangePhoneNumActivity
        extends CoreBaseActivity<ChangeMobilePresenter, ChangeMobileModel>
        implements UserCenter.ChangeMobileView, TextWatcher {

    @BindView(R.id.tv_currentNum)
    TextView tv_currentNum;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_num_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        et_phone.addTextChangedListener(this);
        et_code.addTextChangedListener(this);
        tv_currentNum.setText("当前号码：" + Utils.getMobile());
    }

    @OnClick({R.id.tv_getCode, R.id.btn_change})
    public void click(View view) {
        String mobile;
        switch (view.getId()) {
            case R.id.tv_getCode:
                // A blank number and a malformed one both fail isMobileSimple, and the length
                // decides which of the two error texts tv_message shows.
                mobile = et_phone.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mobile)) {
                    tv_message.setVisibility(View.VISIBLE);
                    if (mobile.length() > 0) {
                        tv_message.setText("请正确填写手机号");
                    } else {
                        tv_message.setText("请先填写您的手机号");
                    }
                } else {
                    if (mobile.equals(Utils.getMobile())) {
                        showToastCenter("您输入的手机号为当前号码无需更换手机号");
                        return;
                    }
                    // The countdown starts before the request, so the get-code button is already
                    // disabled when the request goes out.
                    theCountdown();
                    mPresenter.getCode(mobile);
                    tv_message.setVisibility(View.INVISIBLE);
                    SoftInputUtils.showSoftInputFromWindow(ChangePhoneNumActivity.this, et_code);
                }
                break;
            case R.id.btn_change:
                // The checks run in order and stop at the first failure: empty number, bad format,
                // empty code, then the current number.
                mobile = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("电话号码不能为空");
                    return;
                }
                if (!RegexUtils.isMobileSimple(mobile)) {
                    tv_message.setVisibility(View.VISIBLE);
                    tv_message.setText("请正确填写手机号");
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (mobile.equals(Utils.getMobile())) {
                    showToastCenter("您输入的手机号为当前号码无需更换手机号");
                    return;
                }
                mPresenter.changeMobile(mobile, code);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    /**
     * Holds the running countdown so onDestroy can stop it; each theCountdown call replaces it
     * with the new subscription.
     */
    private Subscription mSubscription;

    public void theCountdown() {
        // interval emits 0, 1, 2 and so on every second, starting immediately. take(121) keeps 0
        // through 120, and map turns these into 120 down to 0, so the label reads 120s first and
        // 0s last before onCompleted re-enables the button. doOnSubscribe disables the button as
        // soon as the timer starts. observeOn moves onNext and onCompleted to the main thread,
        // which the TextView updates need because interval emits on a background scheduler.
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(121)
                .map((Func1<Long, Long>) aLong -> 120 - aLong)
                .doOnSubscribe(() -> tv_getCode.setEnabled(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tv_getCode.setText("重新获取");
                        tv_getCode.setTextColor(getResources().getColor(R.color.main_color));
                        tv_getCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long along) {
                        tv_getCode.setText("(" + along + "s)");
                        tv_getCode.setTextColor(getResources().getColor(R.color.color_999));
                        tv_getCode.setEnabled(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSubscription is null if theCountdown never ran. Unsubscribing stops the timer so it no
        // longer updates views after the activity is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for edits in either field because both register this watcher. Text in the
        // phone field hides the error line, but emptying the field leaves the line as it is.
        et_phone.setTextColor(Color.BLACK);
        et_code.setTextColor(Color.BLACK);
        if (et_phone.getText().toString().length() > 0) {
            tv_message.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void getCode(CoreDataResponse<String> coreDataResponse) {

    }

    /**
     * Opens ChangePhoneNumSuccessActivity and finishes this screen, so back navigation does not
     * return to the form.
     */
    @Override
    public void changeMobile(CoreDataResponse<String> coreDataResponse) {
        startActivity(new Intent(mContext, ChangePhoneNumSuccessActivity.class));
        ChangePhoneNumActivity.this.finish();
    }
}
