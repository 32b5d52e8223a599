/*
 * Yes/no prompt with an optional heading (tv_title0), a message line (tv_title) and cancel and
 * confirm buttons. onCreate looks the views up, so setters must come after the dialog is first
 * shown. Before that, the guarded setters silently do nothing, while setPromptTitle,
 * setConfirmText and setCancelText throw NullPointerException. Either button dismisses the dialog
 * first and then calls OnDialogClickListener, so it closes even with no listener set.
 */
package com.bratatro.wukong.ui.ordermanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class PromptDialog extends Dialog implements View.OnClickListener{
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_title0;

    public PromptDialog(@NonNull Context context) {
        this(context,R.style.DialogTheme);
    }

    public PromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_dialog_layout);
        tv_title0 = (TextView) findViewById(R.id.tv_title0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

    }

    public void setTitleVisiable(){
        // Only reveals tv_title0; its text stays as the layout or setPromptTitle left it.
        if (tv_title0!=null){
            tv_title0.setVisibility(View.VISIBLE);
        }
    }

    public void setPromptTitle(String text){
        tv_title0.setVisibility(View.VISIBLE);
        tv_title0.setText(text);
    }


    /**
     * Overloads, not overrides, Dialog.setTitle(CharSequence): a String argument binds here and
     * sets the message text, while a CharSequence argument reaches the window title instead.
     */
    public void setTitle(String title){
        if (tv_title!=null){
            tv_title.setText(title);
        }
    }
    /**
     * Returns null until onCreate has run.
     */
    public TextView getTitle(){
        return tv_title;
    }
    public void setTitleSize(float size){
        if (tv_title!=null){
            tv_title.setTextSize(size);
        }
    }

    public void setCancelColor(@ColorInt int color){
        if (tv_cancel!=null){
            tv_cancel.setTextColor(color);
        }

    }
    public void setConfirmText(String string){
        tv_confirm.setText(string);
    }
    public void setCancelText(String string){

        tv_cancel.setText(string);
    }
    public void setTitleHeight(int height){
        if (tv_title!=null){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            // The argument is handed to DisplayUtils.dp2px and the result stored as the height;
            // the cast requires tv_title's parent to be a LinearLayout, else ClassCastException.
            params.height= DisplayUtils.dp2px(getContext(),height);

        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
        this.onDialogClickListener=onDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                if (onDialogClickListener!=null){
                    // The callback receives the button field, the same view as v here.
                    onDialogClickListener.onCancel(tv_cancel);
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (onDialogClickListener!=null){
                    onDialogClickListener.onConfirm(tv_confirm);
                }
                break;
        }
    }


    public static interface OnDialogClickListener{
        void onConfirm(View view);
        void onCancel(View view);
    }

    /**
     * No-op adapter so callers override only the callback they need.
     */
    public static class OnDialogClickListenerImpl implements OnDialogClickListener{


        @Override
        public void onConfirm(View view) {

        }

        @Override
        public void onCancel(View view) {

        }
    }

    private OnDialogClickListener onDialogClickListener;
}
