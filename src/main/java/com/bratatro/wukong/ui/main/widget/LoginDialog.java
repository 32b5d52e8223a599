/*
 * Dialog for logging in with a phone number and a 4-character verification code. onCreate binds
 * the views and wires the text watchers, which keep the delete icon, the hint message and the
 * login button's enabled state in step with the input. The code button starts a 120-second
 * countdown and passes the phone out through OnDialogClickListener.getCode, and the login button
 * passes phone and code to onConfirm. onDestroy calls onDismiss(false) and stops the countdown,
 * and it clears the static flag so the dismiss listener no longer calls onDismiss(true).
 */
package com.bratatro.wukong.ui.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.RegexUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class LoginDialog extends Dialog implements View.OnClickListener {

    private TextView tv_getCode;//获取验证码
    private TextView tv_message;//输入框下的信息
    private TextView tv_title;//标题
    private TextView tv_login;
    private EditText et_phone, et_code;
    private ImageView iv_delete;
    /**
     * Static, so it is shared by every LoginDialog instance. onCreate sets it to true and
     * onDestroy sets it to false, and a dismissal calls onDismiss(true) only while it is true.
     */
    private static boolean flag = true;

    /**
     * 添加倒计时需要的参数
     */
    private Subscription mSubscription;

    //接口回调用于各种回调
    public interface OnDialogClickListener {
        /**
         * Receives the trimmed phone number, and only after it passes RegexUtils.isMobileSimple.
         */
        void getCode(String phone);

        void onConfirm(String phone, String code);

        void onDismiss(boolean isHand);
    }

    private OnDialogClickListener onDialogClickListener;

    public LoginDialog(@NonNull Context context) {
        this(context, R.style.LoginDialogTheme);
    }

    public LoginDialog(@NonNull Context context, int resId) {
        super(context, resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_layout);
        // Reset on each creation because onDestroy on any earlier dialog may have left the shared
        // flag false.
        flag = true;
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);
        tv_login.setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.75f;
        getWindow().setAttributes(params);
        setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the delete icon only for non-blank input and hides any earlier phone
                // error. The login button's state is not recomputed here, only in the code
                // watcher.
                if (et_phone.getText().toString().trim().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_message.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
                et_phone.setTextColor(getContext().getResources().getColor(R.color.color_3c));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_code.setTextColor(getContext().getResources().getColor(R.color.color_3c));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // The button is enabled only when the phone passes isMobileSimple and the trimmed
                // code is exactly 4 characters long; a code such as 12345 leaves it disabled.
                if (RegexUtils.isMobileSimple(phone)&&!TextUtils.isEmpty(code)&&code.length()==4){
                    tv_login.setEnabled(true);
                    tv_login.setBackgroundResource(R.mipmap.icon_order_pingjia);
                }else {
                    tv_login.setEnabled(false);
                    tv_login.setBackgroundResource(R.drawable.b5b5b5_score_shape);
                }
            }
        });
        // Runs on every dismissal, including a back-key cancel, but skips onDismiss(true) once
        // onDestroy has cleared flag.
        setOnDismissListener(dialog -> {
            if (onDialogClickListener != null) {
                if (flag)
                    onDialogClickListener.onDismiss(true);

            }
        });
    }


    /**
     * Views are assigned in onCreate, so this method, setButtonText and codeFocus need the dialog
     * to have been created or shown first; before that the view fields are null.
     */
    public void setDialogTitle(String title) {
        tv_title.setText(title);
    }

    public void setButtonText(String message) {
        tv_login.setText(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            et_phone.setText("");
        } else if (id == R.id.tv_getCode) {
            String phone = et_phone.getText().toString().trim();
            // The countdown starts before getCode is called, so the code button is already
            // disabled when the listener runs.
            if (RegexUtils.isMobileSimple(phone)) {
                //启动倒计时
                theCountdown();
                tv_message.setVisibility(View.INVISIBLE);
                if (onDialogClickListener != null) {
                    onDialogClickListener.getCode(phone);
                }
            } else {
                tv_message.setVisibility(View.VISIBLE);
                // Chooses the message by whether anything was typed, telling a wrongly formatted
                // number apart from an empty field.
                if (phone.length() > 0) {
                    tv_message.setText("请正确填写手机号");
                } else {
                    tv_message.setText("请先填写您的手机号");
                }
            }
        } else if (id == R.id.tv_login) {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            // Only a non-empty code is checked here; the 4-character rule is enforced through the
            // button's enabled state, which the code watcher sets.
            if (RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(code)) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm(phone, code);
                }
            }
        }
    }

    /**
     * 验证码倒计时
     */
    public void theCountdown() {
        // interval emits 0, 1, 2, ... one second apart, starting at once. take(121) stops after
        // 121 ticks, and map turns them into 120 down to 0, so the button shows (120s) first and
        // (0s) last before onCompleted enables it again.
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(121)
                .map(new Func1<Long, Long>() {
                    //用于计算自定义的开始时间
                    @Override
                    public Long call(Long increaseTime) {
                        return 120 - increaseTime;
                    }
                })
                .doOnSubscribe(new Action0() {
                    //用于在计时开始前执行操作
                    @Override
                    public void call() {
                        tv_getCode.setEnabled(false);
                        tv_getCode.setBackgroundResource(R.drawable.login_getcode_shape);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tv_getCode.setText("重新获取验证码");
                        tv_getCode.setBackgroundResource(R.mipmap.icon_login_code_bg);
                        tv_getCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tv_getCode.setText("(" + aLong + "s" + ")");
                        tv_getCode.setBackgroundResource(R.drawable.login_getcode_shape);
                        tv_getCode.setEnabled(false);
                    }
                });
    }

    public void onDestroy() {
        if (onDialogClickListener != null) {
            // Cleared before the callback so that a later dismissal of the dialog does not also
            // report onDismiss(true); this method does not dismiss the dialog itself.
            flag = false;
            onDialogClickListener.onDismiss(false);
        }
        if (mSubscription != null) {
            // Stops the ticks so that no further button updates follow.
            mSubscription.unsubscribe();
        }
    }

    public void codeFocus() {
        et_code.setFocusable(true);//设置输入框可聚集
        et_code.setFocusableInTouchMode(true);//设置触摸聚焦
        et_code.requestFocus();//请求焦点
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
