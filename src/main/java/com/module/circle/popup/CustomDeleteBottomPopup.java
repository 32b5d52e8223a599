/*
 * Shows a bottom sheet with delete and cancel actions. onCreate finds both text views and wires
 * them. Cancel dismisses the sheet, while delete passes the sheet to the registered callback
 * without dismissing it, so closing it is the callback's job.
 */
package com.module.circle.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.module.circle.R;

public class CustomDeleteBottomPopup extends BottomPopupView {

    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(BottomPopupView popup);
    }

    private TextView tv_delete;
    private TextView tv_cancel;

    public CustomDeleteBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_delete_layout;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        setListener();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    private void setListener() {

        tv_delete.setOnClickListener(view -> {
            // With no callback registered, tapping delete does nothing and the sheet stays open.
            if (listener != null){
                listener.onClick(this);
            }
        });

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

    }
}
