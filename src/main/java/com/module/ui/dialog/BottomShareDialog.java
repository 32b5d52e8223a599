/*
 * Shows a bottom-sheet share popup with five item views and a positive button, and reports which
 * one was tapped through OnClickBottomListener. The Builder supplies the listener and the button
 * text, and build creates a BottomShareDialog. create wraps a new SharePopupView in an XPopup
 * popup that closes on back press or outside touch, and show displays it. Each tap on an item or
 * on the button dismisses the popup before the listener is called.
 */
package com.module.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.ui.R;

public class BottomShareDialog {

    private Context mContext;
    private BottomShareDialog.SharePopupView.OnClickBottomListener onClickBottomListener;
    private String positive;
    /**
     * Null until create runs; show has no effect before that, and each create call replaces it
     * with a new popup.
     */
    private BasePopupView popupWindow;


    public BottomShareDialog(Context context, SharePopupView.OnClickBottomListener onClickBottomListener,
                             String positive) {
        mContext = context;
        this.onClickBottomListener = onClickBottomListener;
        this.positive = positive;
    }

    public BottomShareDialog create() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        popupWindow = new XPopup.Builder(mContext)
                .dismissOnBackPressed(true) //按返回键是否关闭弹窗
                .dismissOnTouchOutside(true) //点击外部是否关闭弹窗
                .asCustom(new SharePopupView(mContext, onClickBottomListener, positive));
        return this;
    }

    public void show() {
        if (popupWindow != null) {
            popupWindow.show();
        }
    }

    public static class Builder {
        private String positive;
        private SharePopupView.OnClickBottomListener onClickBottomListener;

        public BottomShareDialog.Builder callback(BottomShareDialog.SharePopupView.OnClickBottomListener onClickBottomListener) {
            this.onClickBottomListener = onClickBottomListener;
            return this;
        }

        public BottomShareDialog.Builder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public BottomShareDialog build(Context context) {
            return new BottomShareDialog(context, onClickBottomListener, positive);
        }
    }

    /**
     * Serves as the shared click listener for the five item views, while the positive button gets
     * its own anonymous listener.
     */
    public static class SharePopupView extends BottomPopupView implements View.OnClickListener {
        private Context mContext;
        private String positive;
        private TextView tv_circle, tv_wechat, tv_qq, tv_sina, tv_del;
        Button positiveBn;
        private BottomShareDialog.SharePopupView.OnClickBottomListener onClickBottomListener;

        public SharePopupView(Context context, BottomShareDialog.SharePopupView.OnClickBottomListener onClickBottomListener,
                              String positive) {
            super(context);
            mContext = context;
            this.onClickBottomListener = onClickBottomListener;
            this.positive = positive;
        }

        /**
         * Leaves the listener null, so taps only dismiss the popup until setOnClickBottomListener
         * supplies one.
         */
        public SharePopupView(Context context, String positive) {
            super(context);
            mContext = context;
            this.positive = positive;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            initView();
            initEvent();
        }

        private void initEvent() {
            positiveBn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes whether or not a listener is set; onPositiveClick fires
                    // only when one is.
                    dismiss();
                    if (onClickBottomListener != null) {
                        onClickBottomListener.onPositiveClick();
                    }
                }
            });
        }

        private void initView() {
            tv_wechat = (TextView) findViewById(R.id.tv_wechat);
            tv_circle = (TextView) findViewById(R.id.tv_circle);
            tv_qq = (TextView) findViewById(R.id.tv_qq);
            tv_sina = (TextView) findViewById(R.id.tv_sina);
            tv_del = (TextView) findViewById(R.id.tv_del);
            positiveBn = findViewById(R.id.btn_positive);
            positiveBn.setText(positive);

            // All five item views share this popup's onClick, which tells them apart by view id.
            tv_wechat.setOnClickListener(this);
            tv_circle.setOnClickListener(this);
            tv_qq.setOnClickListener(this);
            tv_sina.setOnClickListener(this);
            tv_del.setOnClickListener(this);
        }

        public void setOnClickBottomListener(BottomShareDialog.SharePopupView.OnClickBottomListener onClickBottomListener) {
            this.onClickBottomListener = onClickBottomListener;
        }

        /**
         * Dismisses first, then maps the tapped view id to a fixed index: wechat 0, circle 1, qq
         * 2, sina 3, del 4. Any other id sends nothing.
         */
        @Override
        public void onClick(View v) {
            dismiss();
            if (onClickBottomListener != null) {
                int viewId = v.getId();
                if (viewId == R.id.tv_wechat) {
                    onClickBottomListener.onItemClick(0);
                } else if (viewId == R.id.tv_circle) {
                    onClickBottomListener.onItemClick(1);
                } else if (viewId == R.id.tv_qq) {
                    onClickBottomListener.onItemClick(2);
                } else if (viewId == R.id.tv_sina) {
                    onClickBottomListener.onItemClick(3);
                } else if (viewId == R.id.tv_del) {
                    onClickBottomListener.onItemClick(4);
                }
            }
        }

        /**
         * onItemClick receives the index chosen in onClick, from 0 to 4; onPositiveClick carries
         * no data.
         */
        public interface OnClickBottomListener {
            public void onItemClick(int itemId);

            public void onPositiveClick();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.bottomsharedialog;
        }
    }
}
