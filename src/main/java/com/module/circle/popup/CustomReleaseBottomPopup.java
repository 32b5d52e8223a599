/*
 * Shows a bottom sheet with two choices and a close icon. onCreate finds the three views and wires
 * their taps. Each choice reports the sheet and a fixed type code to the registered callback, and
 * the close icon dismisses the sheet.
 */
package com.module.circle.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.module.circle.R;

public class CustomReleaseBottomPopup extends BottomPopupView {

    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(BottomPopupView popup, int type);
    }

    private TextView tv_content;
    private TextView tv_qa;
    private ImageView iv_cancel;

    public CustomReleaseBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_release_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_content = findViewById(R.id.tv_content);
        tv_qa = findViewById(R.id.tv_qa);
        iv_cancel = findViewById(R.id.iv_cancel);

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



        // tv_content reports type 1 and tv_qa reports type 3. Neither tap dismisses the sheet, so
        // the callback must call dismiss on the popup it receives. Without a callback, both taps
        // do nothing.
        tv_content.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(this, 1);
            }
        });

        tv_qa.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(this, 3);
            }
        });

        iv_cancel.setOnClickListener(view -> {
            dismiss();
        });
    }
}
