/*
 * Shows a full-width bottom sheet where the user picks one of two options, WECHAT_PAY or ALIPAY,
 * and then taps a pay button. Tapping a row stores the choice in current and swaps the selected
 * and normal icons. The pay tap hands current to the registered OnItemClickListener. The text
 * setters write into views that onCreate looks up, so they work only after the dialog has been
 * shown.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class PayDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_wechat,ll_alipay;
    private TextView tv_goodsName,tv_cure_time,tv_amount,tv_pay;
    private ImageView iv_wechat,iv_alipay;
    /**
     * The chosen option is WECHAT_PAY or ALIPAY once a row has been tapped, and 0 before any tap;
     * pay() receives this value as it is.
     */
    private int current;
    public static final int WECHAT_PAY = 1;
    public static final int ALIPAY = 2;

    public PayDialog(@NonNull Context context) {
        this(context,0);
    }

    public PayDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Both constructors end up with the ActionSheetDialogStyle theme, because the themeResId
        // argument is not passed to super.
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_bottom_dialog_layout);
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_alipay = findViewById(R.id.ll_alipay);
        tv_goodsName = findViewById(R.id.tv_goodsName);
        tv_cure_time = findViewById(R.id.tv_cure_time);
        tv_amount = findViewById(R.id.tv_amount);
        tv_pay = findViewById(R.id.tv_pay);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_alipay = findViewById(R.id.iv_alipay);
        ll_wechat.setOnClickListener(this);
        ll_alipay.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        // The window changes come after setContentView so they act on the created window. Bottom
        // gravity plus the display width makes the sheet span the bottom edge of the screen.
        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();

        window.setGravity(Gravity.BOTTOM);// 显示在底部
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = display.getWidth();// 设置宽度全屏
        window.setAttributes(attributes);
        setCancelable(true); // 可以用“返回键”取消
        setCanceledOnTouchOutside(true);//设置点击外部空白处Dialog消失
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void pay(int i);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_pay:
                // The dialog is not dismissed here; the listener receives the chosen option, or 0
                // if no row was tapped, and decides what follows.
                if (onItemClickListener != null){
                    onItemClickListener.pay(current);
                }
                break;
            case R.id.ll_wechat:
                current = WECHAT_PAY;
                setImage(true);
                break;
            case R.id.ll_alipay:
                current = ALIPAY;
                setImage(false);
                break;
        }
    }

    /**
     * Like the other setters, this returns this for chaining and needs onCreate to have run,
     * otherwise tv_goodsName is still null.
     */
    public PayDialog setTv_goodsName(String text) {
        tv_goodsName.setText(text);
        return this;
    }

    public PayDialog setTv_cure_time(String text) {
        tv_cure_time.setText(text);
        return this;
    }

    public PayDialog setTv_amount(String text) {
        tv_amount.setText(text);
        return this;
    }
    /**
     * Marks exactly one icon as selected and the other as normal, so after any row tap the icons
     * mirror current.
     */
    private PayDialog setImage(boolean isWechat){
        if (isWechat){
            iv_wechat.setImageResource(R.mipmap.icon_pay_selected);
            iv_alipay.setImageResource(R.mipmap.icon_pay_normal);
        }else{
            iv_alipay.setImageResource(R.mipmap.icon_pay_selected);
            iv_wechat.setImageResource(R.mipmap.icon_pay_normal);
        }
        return this;
    }
}
