/*
 * Confirmation dialog that shows shop, time, address and phone text and reports its cancel and
 * confirm buttons to OnDialogClickListener. onCreate looks the views up, so setters called before
 * the dialog is first shown find null fields and silently do nothing. With no listener set,
 * neither button closes the dialog, and back press and outside touches are disabled.
 */
package com.bratatro.wukong.ui.ordermanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class OrderSuccessDialog extends Dialog implements View.OnClickListener{
    private TextView tv_shop;
    private TextView tv_time;
    private TextView tv_address;
    private TextView tv_tel;
    private TextView tv_cancel;
    private TextView tv_confirm;


    public OrderSuccessDialog(@NonNull Context context) {
        this(context,R.style.OrderDialogTheme);
    }

    public OrderSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_success_dialog_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_shop = (TextView) findViewById(R.id.tv_shop);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);



        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    public void setShop(String shop){
        if (tv_shop!=null){
            tv_shop.setText(shop);
        }
    }

    /**
     * Unlike setAddress, a null or empty time is passed straight to setText.
     */
    public void setTime(String time){
        if (tv_time!=null){
            tv_time.setText(time);
        }
    }

    public void setAddress(String address){
        // Null or empty input is skipped, keeping the layout's existing text rather than showing
        // the label with nothing after it.
        if (tv_address!=null&&!TextUtils.isEmpty(address)){
            tv_address.setText("地址: "+address);
        }
    }

    public void setTel(String tel){
        if (tv_tel!=null&&!TextUtils.isEmpty(tel)){
            tv_tel.setText("电话: "+tel);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (onDialogClickListener!=null){
                    // The listener runs while the dialog is still showing; dismiss follows it.
                    onDialogClickListener.onCancel(v);
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (onDialogClickListener!=null){
                    onDialogClickListener.onConfirm(v);
                    dismiss();
                }
                break;
        }
    }

    /**
     * No-op adapter, letting callers override only onCancel or onConfirm.
     */
    public static class OnDialogClickListenerImpl  implements OnDialogClickListener{

        @Override
        public void onCancel(View view) {

        }

        @Override
        public void onConfirm(View view) {

        }
    }

    public interface OnDialogClickListener{
        void onCancel(View view);
        void onConfirm(View view);
    }

    private OnDialogClickListener onDialogClickListener;
    /**
     * Can be set before or after show, since onClick reads the field at tap time.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
        this.onDialogClickListener=onDialogClickListener;
    }
}
