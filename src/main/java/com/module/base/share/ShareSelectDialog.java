/*
 * Shows a bottom popup of share channels and reports the tapped channel to the caller. newInstance
 * builds the popup with XPopup, shows it and returns it, and BottomShareDialog wires each button
 * in onCreate to sendResult. sendResult passes the ShareType to the InputCallback and then
 * dismisses. Closing the popup with back or an outside tap dismisses it without calling the
 * callback.
 */
package com.module.base.share;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.base.R;

/**
 * 描述：底部分享弹框
 */
public class ShareSelectDialog {

    public static final String FLAG = "ShareSelectDialog";

    /**
     * 分享的类型 是否有删除按钮
     */
    public static BottomShareDialog newInstance(Context context, InputCallback input, boolean enableDelete) {
        return (BottomShareDialog) new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(new BottomShareDialog(context, input, enableDelete))
                .show();
    }

    /**
     * 分享的类型 默认无删除按钮
     */
    public static BottomShareDialog newInstance(Context context, InputCallback input) {
        // Delegates with enableDelete false, so the delete button is hidden and DELETE can't be
        // sent.
        return newInstance(context, input, false);
    }

    public static class BottomShareDialog extends BottomPopupView {

        private final Context context;
        private final InputCallback callback;
        private final boolean enableDelete;

        public BottomShareDialog(@NonNull Context context, InputCallback callback, boolean enableDelete) {
            super(context);
            this.context = context;
            this.callback = callback;
            this.enableDelete = enableDelete;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            //初始化控件
            findViewById(R.id.button_share_webchat_friend).setOnClickListener(v -> sendResult(ShareType.WEIXIN_FRIEND));
            findViewById(R.id.button_share_webchat_circle).setOnClickListener(v -> sendResult(ShareType.WEIXIN_CIRCLE));
            findViewById(R.id.button_share_QQ).setOnClickListener(v -> sendResult(ShareType.QQ));
            findViewById(R.id.button_share_weibo).setOnClickListener(v -> sendResult(ShareType.SINA_WEIBO));

            View deleteButton = findViewById(R.id.button_delete);
            // GONE removes the button from the layout rather than only hiding it, and the listener
            // is attached only when enabled, so DELETE is reported only when the caller allowed
            // it.
            deleteButton.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
            if (enableDelete) {
                deleteButton.setOnClickListener(v -> sendResult(ShareType.DELETE));
            }

            findViewById(R.id.button_cancel).setOnClickListener(v -> sendResult(ShareType.CANCEL));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.share_select_layout;
        }

        /**
         * The callback runs before dismiss, so the caller handles the choice while the popup is
         * still on screen; a null callback throws here on the first tap.
         */
        public void sendResult(ShareType type) {
            callback.onCallback(type);
            dismiss();
        }
    }

    /**
     * Receives one ShareType per button tap.
     */
    public interface InputCallback {
        void onCallback(ShareType type);
    }

    /**
     * 分享类型
     */
    public enum ShareType {
        WEIXIN_FRIEND,
        WEIXIN_CIRCLE,
        QQ,
        SINA_WEIBO,
        DELETE,
        CANCEL,
    }
}
