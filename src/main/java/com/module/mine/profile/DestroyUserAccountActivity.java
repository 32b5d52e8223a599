/*
 * Account deletion screen. On submit it joins the checked reasons and the free text into one
 * reason string, asks for confirmation, then posts the reason to the deletion endpoint. On success
 * it logs the user out, closes every activity and opens the login route; on failure it only hides
 * the loading state.
 */
package com.module.mine.profile;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.mine.R;
import com.module.mine.api.Urls;
import com.module.mine.databinding.ActivityDestroyUserAccountBinding;
import com.ruffian.library.widget.RCheckBox;

/**
 * 描述：注销账户 (选择原因后注销)
 */
public class DestroyUserAccountActivity extends BaseActivity<ActivityDestroyUserAccountBinding> {

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_destroy_user_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("注销账户");
        // The reason is rebuilt on each tap, so checkbox or text changes made after an earlier tap
        // are picked up.
        mBinding.tvSubmit.setOnClickListener(v -> {
            StringBuilder reason = new StringBuilder();
            // Each checked box adds its label and a ";". For example, with boxes 1 and 3 checked
            // and no text, the reason becomes "A;C;", with A and C being the labels.
            for (RCheckBox box : new RCheckBox[]{mBinding.rcb1, mBinding.rcb2, mBinding.rcb3, mBinding.rcb4}) {
                if (box.isChecked()) reason.append(box.getText()).append(";");
            }
            // Free text is appended last, after the separators, so "A;" plus "too slow" gives
            // "A;too slow".
            reason.append(mBinding.etInput.getText().toString().trim());
            // Length is zero only when no box is checked and the trimmed text is blank, so any
            // single choice is enough to pass.
            if (reason.length() == 0) {
                AlertUtil.showShort("请选择注销原因");
                return;
            }
            // The request runs only from the dialog's confirm callback; cancelling leaves the
            // account untouched.
            PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> destroyAccount(reason.toString()),
                    "注销账户后您账号相关信息将会永久删除,无法使用我们的服务,确定此次操作账号注销吗？");
        });
    }

    @Override
    protected void initData() {
    }

    private void destroyAccount(String reason) {
        popLoading("注销中...");
        // Posts the reason as a form parameter and maps the reply onto a plain BaseResponse. The
        // observer is tied to mCompositeDisposable, so it is disposed with the screen's other
        // subscriptions.
        RxRestClient.builder()
                .url(Urls.ACCOUNT_DESTROY)
                .params("reason", reason)
                .build().post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        AlertUtil.showShort("账号注销成功");
                        // Logout comes before the activity stack is cleared and the login route
                        // opened, so the login screen starts from a logged-out account.
                        AccountManager.loginOut();
                        AppManagerUtil.getInstance().finishAllActivity();
                        ARouter.getInstance().build("/mine/LoginActivity").navigation();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }
}
