/*
 * A modal confirmation dialog with cancel and delete buttons. onCreate sets the content, blocks
 * back and outside-tap cancelling, and sets the width. Each button first dismisses the dialog and
 * then calls the matching listener method, if a listener is set. OnDialogClickListenerImpl has
 * empty bodies so a caller can override only the method it needs.
 */
package com.bratatro.wukong.ui.baitai.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.ScreenUtils;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_delete;
    private OnDialogClickListener onDialogClickListener;


    public DeleteConfirmDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public DeleteConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm_layout);
        // With both flags off, the back key and outside taps do nothing, and only the two buttons
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Width is the screen width less 50dp, so on a 1080px screen at density 3 it is 1080 - 150
        // = 930px.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 50);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The dialog is closed before the listener runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                break;
            case R.id.tv_delete:
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDelete();
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onDelete();
    }

    /**
     * An empty implementation of both callbacks, letting callers override just onDelete or just
     * onCancel.
     */
    public static class OnDialogClickListenerImpl implements OnDialogClickListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onDelete() {

        }
    }
}
