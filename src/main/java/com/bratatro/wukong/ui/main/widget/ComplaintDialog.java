/*
 * A dialog that stays open until one of its two buttons is pressed, showing a phone number in a
 * text field. Each button dismisses the dialog first and then calls look() or confirm() on the
 * listener, if one is set.
 */
package com.bratatro.wukong.ui.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bratatro.wukong.R;

/**
 * Shown after a complaint is sent: the service phone, "look" (my complaints) and "confirm".
 */
public class ComplaintDialog extends Dialog {
    /**
     * Bound in onCreate, which runs on the first show(), so setTel needs the dialog to have been
     * shown.
     */
    private TextView tv_tel;
    private OnclikListener onclikListener;

    public interface OnclikListener {
        void look();

        void confirm();
    }

    public ComplaintDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complaint_layout);
        tv_tel = findViewById(R.id.tv_tel);
        // Back presses and outside touches do not close it, so only the two buttons can.
        setCancelable(false);
        findViewById(R.id.tv_look).setOnClickListener(v -> {
            // The dismiss happens whether or not a listener is set, so the dialog always closes
            // before the callback.
            dismiss();
            if (onclikListener != null) onclikListener.look();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onclikListener != null) onclikListener.confirm();
        });
    }

    /** Call after show(). */
    public void setTel(String tel) {
        tv_tel.setText(tel);
    }

    public void setOnclikListener(OnclikListener onclikListener) {
        this.onclikListener = onclikListener;
    }
}
