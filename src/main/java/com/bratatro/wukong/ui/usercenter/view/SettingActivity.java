/*
 * Shows the account settings screen with the stored mobile number and cache size, and lets the
 * user change the number, clear the cache or log out. Clicks on three rows arrive in click. The
 * cache and logout rows first ask for confirmation in a PromptDialog, and on confirm they call the
 * presenter. The presenter's results come back through the SettingView callbacks getCacheSize,
 * clearCacheResult, logout and showError. A logout response clears chat and local login data,
 * opens LoginActivity and finishes both MainActivity and this screen.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.SettingModel;
import com.bratatro.wukong.ui.usercenter.presenter.SettingPresenter;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.Utils;

public class SettingActivity extends CoreBaseActivity<SettingPresenter, SettingModel> implements UserCenter.SettingView {


    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_cache)
    TextView tv_cache_size;

    /**
     * Created on the first clear-cache click and reused afterwards, so its confirm listener is
     * attached only once.
     */
    PromptDialog promptDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        // The request does not return a value here; the size arrives later in
        // getCacheSize(String), which fills tv_cache_size.
        mPresenter.getCacheSize();
        tv_phone.setText(Utils.getMobile());

    }


    /**
     * The three rows are wired here through SettingActivity_ViewBinding, whose listeners ignore
     * taps that come too fast before this method runs.
     */
    @OnClick({R.id.rl_account, R.id.rl_clearCache, R.id.rl_loginOut})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                startActivity(new Intent(mContext, ChangePhoneNumActivity.class));
                break;
            case R.id.rl_clearCache://清除缓存的弹框

                if (promptDialog == null) {
                    promptDialog = new PromptDialog(mContext);
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                        @Override
                        public void onConfirm(View view) {

                            promptDialog.dismiss();
                            mPresenter.clearCache();
                        }
                    });
                }
                // The isShowing check keeps a repeated tap from showing the already visible dialog
                // a second time.
                if (promptDialog != null && !promptDialog.isShowing()) {
                    promptDialog.show();
                    promptDialog.setTitle("确认清除缓存");
                }

                break;
            case R.id.rl_loginOut:
                // Unlike the cache dialog, a new logout dialog and listener are built on every tap
                // of this row.
                PromptDialog dialog = new PromptDialog(mContext);
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                    @Override
                    public void onConfirm(View view) {
                        // The progress dialog stays up until logout or showError calls
                        // dialogDismiss.
                        showDialog();
                        mPresenter.logout();
                    }
                });
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    dialog.setTitle("确定退出当前账户？");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_layout;
    }


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showError(String msg) {
        // Closes any progress dialog opened for a request before showing the message, so a failed
        // logout does not leave it on screen.
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void getCacheSize(String size) {
        tv_cache_size.setText(size);
    }

    @Override
    public void clearCacheResult() {
        showToast("清除成功");
        // Empties the size label instead of asking the presenter for the new size.
        tv_cache_size.setText("");
    }

    @Override
    public void logout(CoreDataResponse<String> response) {
        // The response body is not read; reaching this callback is enough to run the local logout.
        imLoginOut();

    }

    /**
     * Runs in this order: close the progress dialog, sign out of chat, drop stored login data,
     * then open LoginActivity. It then finishes MainActivity and this activity, so pressing back
     * cannot return to screens of the old session.
     */
    void imLoginOut(){
        dialogDismiss();
        ChatUtils.loginOut();
        Utils.logoutData();
        startActivity(new Intent(mContext, LoginActivity.class));
        AppManager.getAppManager().finishActivity(MainActivity.class);
        finish();
    }
}
