/*
 * Shows a two-button confirmation dialog anchored to the bottom of the screen, with a title and an
 * optional block of two message lines. A constructor flag decides whether that block appears; when
 * it is hidden, the title is padded and centred so it fills the space. The setters store text that
 * onCreate copies into the views on the first show. The positive button dismisses and notifies
 * only when a listener exists, while the negative button always dismisses.
 */
package com.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.library.utils.DensityUtils;
import com.module.ui.R;

public class AppointmentDoubleBtnDialog extends Dialog {
    private String title;
    private String contentmessage1;
    private String contentmessage2;
    private String positive;
    private String negative;
    /**
     * The fraction of the screen width used by show; only the four-argument constructor changes
     * it.
     */
    private float proportion = 0.9f;
    private Activity context;
    /**
     * Defaults to false, so the one-argument constructor always hides the message block.
     */
    private boolean isShowContentmessage = false;
    private OnClickBottomListener onClickBottomListener;//接口

    private TextView titleView;
    private LinearLayout tv_contentmessage;
    private TextView contentmessageView1;
    private TextView contentmessageView2;
    private Button positiveBtn;
    private Button negativeBtn;

    public AppointmentDoubleBtnDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public AppointmentDoubleBtnDialog(Activity context, int themeResId, boolean isShowContentmessage) {
        super(context, themeResId);
        this.context = context;
        this.isShowContentmessage = isShowContentmessage;
    }

    public AppointmentDoubleBtnDialog(Activity context, int themeResId, boolean isShowContentmessage, float proportion) {
        super(context, themeResId);
        this.context = context;
        this.proportion = proportion;
        this.isShowContentmessage = isShowContentmessage;
    }

    /**
     * Runs on the first show. initView must run before initEvent, because initEvent attaches
     * listeners to the buttons initView finds.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointmentdoublebtndialog);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initEvent();
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);

        tv_contentmessage = findViewById(R.id.ll_contentmessage);
        contentmessageView1 = findViewById(R.id.tv_contentmessage1);
        contentmessageView2 = findViewById(R.id.tv_contentmessage2);
        positiveBtn = findViewById(R.id.btn_positive);
        negativeBtn = findViewById(R.id.btn_negative);
        titleView.setText(title);
        contentmessageView1.setText(contentmessage1);
        contentmessageView2.setText(contentmessage2);
        positiveBtn.setText(positive);
        negativeBtn.setText(negative);
        // The message text is set above whether or not the block is visible, so hiding it only
        // removes it from the layout.
        if (isShowContentmessage) {
            tv_contentmessage.setVisibility(View.VISIBLE);
        } else {
            tv_contentmessage.setVisibility(View.GONE);
            // With the block gone, the title gets 30dp of padding above and below. Its layout
            // params are replaced by wrap-content params with centre gravity, which overrides
            // whatever the layout file gave it.
            titleView.setPadding(DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 30));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            titleView.setLayoutParams(params);
        }
    }

    @Override
    public void show() {
        super.show();
        Display d = this.context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = ((int) (d.getWidth() * this.proportion)); //宽度设置为屏幕宽度乘以比例
        // Wrapped height with bottom gravity anchors the dialog to the bottom edge. The width is
        // proportion × screen width, for example 0.9 × 1080 = 972px.
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p); //设置生效
    }

    private void initEvent() {
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener the positive button neither dismisses nor reports anything.
                if (onClickBottomListener != null) {
                    dismiss();
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Always dismisses; the listener, if any, is told afterwards.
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

    public AppointmentDoubleBtnDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Despite its name, this no-argument overload only returns the stored first message.
     */
    public String setContentMessageView1() {
        return contentmessage1;
    }

    public AppointmentDoubleBtnDialog setContentMessageView1(String message) {
        this.contentmessage1 = message;
        return this;
    }

    /**
     * This no-argument overload only returns the stored second message.
     */
    public String setContentMessageView2() {
        return contentmessage2;
    }

    public AppointmentDoubleBtnDialog setContentMessageView2(String message) {
        this.contentmessage2 = message;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AppointmentDoubleBtnDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegative() {
        return negative;
    }

    public AppointmentDoubleBtnDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    /**
     * 设置按钮的监听
     */
    public AppointmentDoubleBtnDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
