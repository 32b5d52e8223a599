/*
 * Shows a full-width share sheet anchored to the bottom of the screen, with four platform icons
 * and a cancel icon, and turns a tap into a platform key string. The icons are looked up and wired
 * in onCreate, so they exist only once the dialog has first been shown. onClick passes the key to
 * the listener given to setOnClickListener and then dismisses the dialog. That listener is read on
 * each tap, so it can be set before or after show. Neither the back key nor a touch outside closes
 * the sheet.
 */
package com.bratatro.wukong.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bratatro.wukong.R;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Keys handed to OnClickListener.onClick; callers match against these constants, so each value
     * only has to agree with itself.
     */
    public static final String PLAT_WECHAR = "wechar";
    public static final String PLAT_QQ = "qq";
    public static final String PLAT_MOMENTS = "moments";
    public static final String PLAT_SINA = "sina";


    private ImageView iv_cancel;
    ImageView iv_wechat;
    ImageView iv_qq;
    ImageView iv_moments;
    ImageView iv_sina;

    public ShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The super call always passes ActionSheetDialogStyle, so the themeResId given here has no
     * effect on the dialog's look.
     */
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置dialog显示位置

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p); // 设置生效
        // With both flags off, the dialog closes only through onClick, when an icon is tapped (the
        // cancel icon included).
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_moments = (ImageView) findViewById(R.id.iv_moments);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);

        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_moments.setOnClickListener(this);
        iv_sina.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored and the dialog stays open, even for the cancel
        // icon, because the dismiss below is never reached.
        if (onClickListener == null) return;
        switch (v.getId()) {
            case R.id.iv_wechat:
                onClickListener.onClick(PLAT_WECHAR);
                break;
            case R.id.iv_qq:
                onClickListener.onClick(PLAT_QQ);
                break;
            case R.id.iv_moments:
                onClickListener.onClick(PLAT_MOMENTS);
                break;
            case R.id.iv_sina:
                onClickListener.onClick(PLAT_SINA);
                break;
        }
        // Runs after every handled tap; iv_cancel matches no case above, so tapping it only
        // dismisses.
        if (isShowing()) dismiss();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives one of the PLAT_ keys each time a platform icon is tapped.
     */
    public interface OnClickListener {
        void onClick(String plat);
    }

}
