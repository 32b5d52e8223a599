/*
 * Shows a one-button notice dialog with a title, content title, message, phone and hint text, all
 * set through chained setters before the first show. When an arrival time is set, its row replaces
 * the hint line and the button is given fixed margins. show widens the window to a fraction of the
 * screen width but leaves its height and gravity to the theme. The button dismisses the dialog and
 * notifies only when a listener is registered.
 */
package com.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.library.utils.DensityUtils;
import com.module.ui.R;

public class AppointmentDialog extends Dialog {
    private String title;
    private String contenttitle;
    private String contentmessage;
    private String contenttel;
    private String contenthint;
    private String positive;
    private String arrivalTime;
    /**
     * The fraction of the screen width used by show; only the three-argument constructor changes
     * it.
     */
    private float proportion = 0.9f;
    /**
     * An Activity is needed so that show can read the display through its window manager.
     */
    private Activity context;
    private OnClickBottomListener onClickBottomListener;//接口

    private TextView titleView;
    private TextView contenttitleView;
    private TextView contentmessageView;
    private TextView contenttelView;
    private TextView contenthintView;
    private TextView arrivaltimeView;
    private LinearLayout arrivaltimeLl;
    private Button positiveBn;

    public AppointmentDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public AppointmentDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AppointmentDialog(Activity context, int themeResId, float proportion) {
        super(context, themeResId);
        this.context = context;
        this.proportion = proportion;
    }

    /**
     * Runs on the first show, so setter values given later do not reach the views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointmentdialog);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initEvent();
    }

    private void initView() {
        titleView = ((TextView) findViewById(R.id.tv_title));
        contenttitleView = ((TextView) findViewById(R.id.tv_contenttitle));
        contentmessageView = ((TextView) findViewById(R.id.tv_contentmessage));
        contenttelView = ((TextView) findViewById(R.id.tv_contenttel));
        contenthintView = ((TextView) findViewById(R.id.tv_contenthint));
        arrivaltimeView = (TextView) findViewById(R.id.tv_arrivaltime);
        arrivaltimeLl = (LinearLayout) findViewById(R.id.ll_arrivaltime);
        positiveBn = (Button) findViewById(R.id.btn_positive);
        titleView.setText(title);
        contenttitleView.setText(contenttitle);
        contentmessageView.setText(contentmessage);
        contenttelView.setText(contenttel);
        contenthintView.setText(contenthint);
        positiveBn.setText(positive);
        // Only null hides the arrival row; an empty string still shows it and hides the hint.
        if (arrivalTime != null) {
            arrivaltimeLl.setVisibility(View.VISIBLE);
            contenthintView.setVisibility(View.GONE);
            // New margins of 20dp left and right, 40dp top and 12dp bottom replace the button's
            // layout parameters, and its width becomes match_parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 40), DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 12));
            positiveBn.setLayoutParams(layoutParams);
            arrivaltimeView.setText(arrivalTime);
        }
    }

    /**
     * 添加监听
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {

            // With no listener registered, the button does nothing and the dialog stays open.
            // Outside touches cannot close it either, as set in onCreate.
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    dismiss();
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Takes effect only if called before the first show, when initView reads it.
     */
    public AppointmentDialog setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AppointmentDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContentTitle() {
        return contenttitle;
    }

    public AppointmentDialog setContentTitle(String contenttitle) {
        this.contenttitle = contenttitle;
        return this;
    }

    public String getContentMessage() {
        return contentmessage;
    }

    public AppointmentDialog setContentMessage(String contentmessage) {
        this.contentmessage = contentmessage;
        return this;
    }

    public String getContentTel() {
        return contenttel;
    }

    public AppointmentDialog setContentTel(String contenttel) {
        this.contenttel = contenttel;
        return this;
    }

    public String getContentHint() {
        return contenthint;
    }

    public AppointmentDialog setContentHint(String contenthint) {
        this.contenthint = contenthint;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AppointmentDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Display d = this.context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Example: with the default 0.9 on a 1080px-wide display, the window is 972px wide.
        p.width = ((int) (d.getWidth() * this.proportion)); //宽度设置为屏幕宽度乘以比例
        getWindow().setAttributes(p); //设置生效
    }

    /**
     * 设置按钮的监听
     */
    public AppointmentDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }
}
