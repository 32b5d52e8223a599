/*
 * Shows a bottom-anchored dialog with a title, a positive button, a close icon, and two inputs for
 * a name and a mobile number. Title and button text go in through chained setters before the first
 * show, because onCreate copies them into the views only once. The positive button only notifies
 * the listener and leaves the dialog open, so the caller reads getEditName and getEditMobile and
 * then dismisses it. The close icon dismisses first and then notifies.
 */
package com.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.module.ui.R;
import com.ruffian.library.widget.RTextView;

public class AppointmentAssociatedDialog extends Dialog {
    private String title;
    private String positive;
    /**
     * The fraction of the screen width that show gives to the window.
     */
    private float proportion = 0.9f;
    /**
     * Kept as an Activity because show needs its window manager to read the display width.
     */
    private Activity context;
    private OnClickBottomListener onClickBottomListener;//接口

    private RTextView titleView;
    private RTextView positiveBtn;
    private ImageView negativeBtn;

    private EditText editName, editMobile;

    public AppointmentAssociatedDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public AppointmentAssociatedDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AppointmentAssociatedDialog(Activity context, int themeResId, float proportion) {
        super(context, themeResId);
        this.context = context;
        this.proportion = proportion;
    }

    /**
     * Runs on the first show. initView must come before initEvent, because the listeners are
     * attached to the views it finds.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_associated_dialog);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initEvent();
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        negativeBtn = findViewById(R.id.btn_negative);

        editName = findViewById(R.id.edit_name);
        editMobile = findViewById(R.id.edit_mobile);
        positiveBtn = findViewById(R.id.btn_positive);

        titleView.setText(title);
        positiveBtn.setText(positive);
    }

    @Override
    public void show() {
        // The window's attributes are adjusted after super.show, which is the call that triggers
        // onCreate.
        super.show();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * proportion); //宽度设置为屏幕宽度乘以比例
        // Wrapped height with bottom gravity keeps the dialog anchored to the bottom edge.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p); //设置生效
    }

    /**
     * 添加监听
     */
    private void initEvent() {
        // Does not dismiss; closing the dialog after the input is accepted is left to the caller.
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        // Dismisses even when no listener is set.
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegativeClick();
                }
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public AppointmentAssociatedDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AppointmentAssociatedDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * The input views exist only after onCreate, so calling this before the first show throws
     * NullPointerException. The result is trimmed.
     */
    public String getEditName() {
        return editName.getText().toString().trim();
    }

    public String getEditMobile() {
        return editMobile.getText().toString().trim();
    }

    /**
     * 设置按钮的监听
     */
    public AppointmentAssociatedDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public interface OnClickBottomListener {
        void onPositiveClick();
        void onNegativeClick();
    }
}
