/*
 * Centered dialog with a title, a message and one positive button, whose width is set to a share
 * of the screen width each time it is shown. Callers set the texts and the listener through the
 * chained setters before the first show, because onCreate reads them once to fill the views.
 */
package com.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.module.ui.R;

public class SignInDialog extends Dialog {

    private Activity context;
    private TextView titleView, msgView;
    private Button positiveBn;
    private SignInDialog.OnClickBottomListener onClickBottomListener;
    /**
     * Fraction of the display width used for the window; it stays 0.8 unless the three-argument
     * constructor sets another value.
     */
    private float proportion = 0.8f;//当前窗口宽度占屏幕宽度的比例
    private String title;
    private String message;
    private String positive;

    public SignInDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public SignInDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public SignInDialog(Activity context, int theme, float proportion) {
        super(context, theme);
        this.context = context;
        this.proportion = proportion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signindialog);
        // Outside taps do not close the dialog, but the back key can still cancel it because the
        // cancelable setting is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        msgView = (TextView) findViewById(R.id.tv_message);
        positiveBn = (Button) findViewById(R.id.btn_positive);
        titleView.setText(title);
        msgView.setText(message);
        // A null positive text keeps the button label from the layout.
        if (positive != null) {
            positiveBn.setText(positive);
        }
    }

    @Override
    public void show() {
        // Runs after super.show, which on the first call also runs onCreate. For example, a
        // 1080-pixel-wide display with proportion 0.8 gives 864 pixels, truncated by the int cast.
        super.show();
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //按比例设置当前窗口的宽度
        lp.width = (int) (display.getWidth() * proportion);
        getWindow().setAttributes(lp);
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    dismiss();
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }


    public String getTitle() {
        return title;
    }

    /**
     * These setters only store values, so calling them after the dialog has been created does not
     * update the views already filled.
     */
    public SignInDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SignInDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public SignInDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public SignInDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();
    }
}
