/*
 * Base fragment with shared helpers for screens. It offers a loading dialog, a status layout for
 * empty and error states, activity launch shortcuts, a login check that routes to the login
 * screen, and keyboard and storage checks. It also reports page resume and pause to analytics.
 * bindStatusView must run before getStatusView, and the loading helpers need the dialog that
 * onCreate creates.
 */
package com.module.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.R;
import com.module.base.account.AccountManager;
import com.module.base.dialog.loading.LoadingDialog;
import com.module.base.umeng.UmengUtils;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.status.OnStatusChildClickListener;
import com.module.status.StatusLayoutManager;

/**
 * Title: BaseMobileFragment<br>
 */
public abstract class BaseMobileFragment extends Fragment {
    /**
     * Built by bindStatusView; getStatusView throws while it is null.
     */
    private StatusLayoutManager mLoadStatusManager = null;

    /**
     * Created in onCreate; the loading helpers use it without a null check.
     */
    protected LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the host activity, so the fragment must be attached when onCreate runs.
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * 提示无网络
     */
    protected void alertNetwork() {
        AlertUtil.alertNoNetwork();
    }

    /**
     * Each popLoading overload funnels into the CharSequence version: no argument becomes the
     * loading_app string, and a resource id is resolved with getString.
     */
    public void popLoading() {
        popLoading(R.string.loading_app);
    }

    public void popLoading(int msgId) {
        popLoading(getString(msgId));
    }

    public void popLoading(CharSequence msg) {
       loadingDialog.popupDialog(msg);
    }

    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    /**
     * 将状态View绑定到父容器上
     *
     * @param parent 父容器
     */
    protected void bindStatusView(View parent) {
        // An emptyRes of -1 and a null text mean use the defaults.
        bindStatusView(parent, -1, null);
    }

    protected void bindStatusView(View parent, boolean emptyClickVisible) {
        bindStatusView(parent, -1, null, emptyClickVisible, null);
    }

    /**
     * 将状态View绑定到父容器上
     *
     * @param parent    父View
     * @param emptyRes  空对应的图片
     * @param emptyText 空对应的文字
     */
    protected void bindStatusView(View parent, int emptyRes, String emptyText) {
        bindStatusView(parent, emptyRes, emptyText, false, null);
    }

    /**
     * 将状态View绑定到父容器上
     */
    protected void bindStatusView(View parent, int emptyRes, String emptyText, boolean emptyClickVisible, String emptyButtonText) {
        if (mLoadStatusManager != null)
            mLoadStatusManager = null;

        // Each call builds a new manager over the parent and replaces the previous one.
        mLoadStatusManager = new StatusLayoutManager.Builder(parent)
                .setDefaultEmptyClickViewVisible(emptyClickVisible)
                .setDefaultErrorClickViewVisible(true)
                .setDefaultEmptyImg(emptyRes == -1 ? R.drawable.status_empty_default : emptyRes)
                .setDefaultEmptyText(CheckUtil.isEmpty(emptyText) ? getString(R.string.status_layout_manager_empty) : emptyText)
                .setDefaultEmptyClickViewText(CheckUtil.isEmpty(emptyButtonText) ? getString(R.string.status_layout_manager_retry) : emptyButtonText)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Child clicks are forwarded to the overridable onEmptyClick and onErrorClick.
                    @Override
                    public void onEmptyChildClick(View view) {
                        onEmptyClick();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        onErrorClick();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
    }

    /**
     * 获取状态View，将其展示/隐藏
     */
    protected StatusLayoutManager getStatusView() {
        // Fails loudly when no bindStatusView call has been made yet.
        if (mLoadStatusManager == null)
            throw new RuntimeException("mLoadStatusManager is not bind parent view...");
        return mLoadStatusManager;
    }

    /**
     * 空点击事件，自定义重写方法
     */
    protected void onEmptyClick() {

    }

    /**
     * 错误点击事件，自定义重写方法
     */
    protected void onErrorClick() {

    }


    /**
     * 跳转activity
     *
     * @param clazz 跳转activity class
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * 跳转并回调activity
     *
     * @param clazz       跳转activity class
     * @param requestCode 回调标识
     */
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * 跳转
     *
     * @param clazz 转到Activity的class类型
     * @param bl    传递参数
     */
    public void startActivityForResult(Class<?> clazz, Bundle bl, int requestCode) {
        Intent intent = new Intent();
        // The target is resolved against the host activity, so the fragment must be attached.
        intent.setClass(getActivity(), clazz);
        if (null != bl) {
            intent.putExtras(bl);
        }
        // Calls the fragment's own method, so the result arrives in this fragment's
        // onActivityResult.
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转
     *
     * @param clazz 转到Activity的class类型
     * @param bl    传递参数
     */
    public void startActivity(Class<?> clazz, Bundle bl) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (null != bl) {
            intent.putExtras(bl);
        }
        startActivity(intent);
    }

    /**
     * 判断用户是否登录
     */
    public boolean checkLogin() {
        if (AccountManager.isLogin()) {
            return true;
        }
        // When not logged in, the method navigates to the login route and returns false, leaving
        // the caller to stop its action.
        ARouter.getInstance().build("/mine/LoginActivity").navigation();
        return false;
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    protected boolean hasSdcard() {
        // Counts only fully mounted external storage as present.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view holds focus, since there is no window token to hide from.
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private long lastClick;

    /**
     * 防止快速点击
     */
    private boolean fastClick() {
        // Rejects a call made within 1000 ms of the last accepted one: with lastClick at 5000, a
        // call at 5800 returns false and one at 6100 returns true. lastClick starts at 0, so the
        // first call passes.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause under the concrete class name, so each subclass is tracked
        // as its own page.
        UmengUtils.onResumeToFragment(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtils.onPauseToFragment(getClass().getName());
    }


    @Override
    public void onDestroyView() {
        // Dismisses any open loading dialog before the view goes away.
        hideLoading();
        super.onDestroyView();
    }

}
