/*
 * Shows one non-cancelable loading dialog whose text comes from a string, a resource id or the
 * default loading string. Every popupDialog overload ends in the two-argument version, which
 * dismisses any dialog already shown before building a new one. As a result the instance holds at
 * most one Dialog at a time. popupProgress changes the text of the current dialog, and hideDialog
 * removes it.
 */
package com.module.base.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.module.base.R;

public class LoadingDialog {
    private Context context;
    private Dialog dialog;
    private AppCompatImageView mLoadingView;
    private TextView msgText;
    public LoadingDialog(Context context) {
        this.context = context;
    }
    public void popupDialog(CharSequence msg) {
        popupDialog("",msg);
    }

    public void popupDialog(int msgResourceId){
        popupDialog("",context.getResources().getString(msgResourceId));
    }
    public void popupLoading() {
        popupDialog("",context.getResources().getString(R.string.loading_app));
    }

    /**
     * 更新对话框中显示的文字
     */
    public void popupProgress(CharSequence msg){
        // Does nothing until popupDialog has run, because msgText is only assigned there; after
        // hideDialog it also does nothing.
        if (dialog!=null){
            msgText.setText(msg);
        }
    }
    public void popupDialog(CharSequence info,CharSequence msg){
        // Dismissing the earlier dialog first means repeated calls replace the dialog rather than
        // stacking them.
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
        msgText = (TextView) loadingView.findViewById(R.id.loading_msg);
        msgText.setText(msg);
        dialog = new Dialog(context, R.style.dialog_loading);
        dialog.setContentView(loadingView);
        // Neither the back key nor an outside touch closes it; only hideDialog or a later
        // popupDialog removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        setScreenBgDarken();
        dialog.show();
    }

    /**
     * Keeps the dialog content fully opaque and dims the screen behind it by 0.2; it must run
     * after the Dialog is created because it reads that dialog's window.
     */
    private void setScreenBgDarken(){
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setDimAmount(0.2f);
        window.setAttributes(lp);
    }

    // 设置屏幕背景恢复亮度
    private void setScreenBgLight(){
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 1.0f;
        dialog.getWindow().setAttributes(lp);
    }
    public void hideDialog() {
        // The null check makes extra calls harmless, and clearing the field turns later
        // popupProgress calls into no-ops.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
