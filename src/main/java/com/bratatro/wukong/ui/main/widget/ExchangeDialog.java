/*
 * A single-button dialog whose title and button text are filled in after show(). The button does
 * not dismiss the dialog. It only forwards the click to the listener when one is set, so closing
 * the dialog is left to that listener or other code.
 */
package com.bratatro.wukong.ui.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bratatro.wukong.R;

/**
 * A message with one button; the button calls the listener (which dismisses).
 */
public class ExchangeDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_confirm;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick();
    }

    public ExchangeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_layout);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Neither back nor an outside touch closes it, and the button never calls dismiss. The
        // dialog stays up until someone dismisses it.
        setCancelable(false);
        tv_confirm.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick();
        });
    }

    /** Call after show(). */
    public void setDialogTitle(String title) {
        // tv_title is bound in onCreate, so this needs the first show() to have run.
        tv_title.setText(title);
    }

    /** Call after show(). */
    public void setDialogConfirm(String text) {
        // tv_confirm is likewise bound in onCreate.
        tv_confirm.setText(text);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
