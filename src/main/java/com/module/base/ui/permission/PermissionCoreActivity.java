/*
 * A base activity that asks for runtime permissions through EasyPermissions and reports the
 * outcome to subclasses through the single hook checkPermissionResult. For as long as it lives, it
 * also listens for ForceLoginOutEvent. The event's title decides what happens: for the
 * expired-login text it shows a dialog that logs out and goes to the login screen, and for any
 * other text it posts that text to the log-off apply endpoint. Subscriptions from those requests
 * go into mCompositeDisposable, which onDestroy clears.
 */
package com.module.base.ui.permission;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.R;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.dialog.model.ZhuXiaoConfirmResponse;
import com.module.base.ui.BaseMobileActivity;
import com.module.library.eventmodel.ForceLoginOutEvent;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.LatteLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.WeakHashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 安卓 6.0（API 23）之后，某些权限需要在运行时动态申请
 */
public abstract class PermissionCoreActivity extends BaseMobileActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Collects the subscriptions started by zhuxiaohuifu. It is cleared in onDestroy, and clear()
     * disposes everything it holds.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public PermissionCoreActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接收强制退出登录事件
        LiveEventBus.get(ForceLoginOutEvent.class)
                .observe(this, event -> {
                    // The observer is registered with this activity as its lifecycle owner, so
                    // events reach it only while the activity is alive.
                    zhuxiaohuifu(event.alertTitle);
                });

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so that any request still in flight is disposed while the
        // activity is still being torn down.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * 检查权限，如果有权限继续执行，否则申请权限
     *
     * @param perms 待检查权限
     */
    protected void checkUserPermission(String[] perms) {
        // When every permission is already granted, the hook gets true right away and no dialog
        // appears. Otherwise EasyPermissions shows the rationale and requests, and the answer
        // arrives later through onPermissionsGranted or onPermissionsDenied. The request code is
        // fixed at 1022, and the callbacks ignore it, so every request shares one hook.
        if (EasyPermissions.hasPermissions(this, perms)) {
            checkPermissionResult(true);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_launcher), 1022, perms);
        }
    }

    /**
     * 检查结果，子类按需重写，默认为空实现
     *
     * @param isGranted 是否允许权限，true：允许，false：拒绝
     */
    protected void checkPermissionResult(boolean isGranted) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // On a partial grant, EasyPermissions calls both callbacks, so the hook can see true and
        // then false for the same request.
        checkPermissionResult(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        checkPermissionResult(false);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LatteLogger.d("TAG", "onRationaleAccepted----" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LatteLogger.d("TAG", "onRationaleDenied----" + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw arrays to EasyPermissions, which splits them into granted and denied lists
        // and calls the callbacks on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 注销，重新登录
     *
     */
    private void showForceLoginOutDialog(String alertTitle) {

        // The confirm action logs out, then finishes every tracked activity, and only then opens
        // the login route. Because navigation comes last, the new login screen is not among the
        // activities being finished.
        PromptAlertDialog.alert(getSupportFragmentManager(), () -> {

            AccountManager.loginOut();

            /*加载登录界面，**/
            AppManagerUtil.getInstance().finishAllActivity();
            ARouter.getInstance()
                    .build("/mine/LoginActivity")
                    .navigation();

        }, alertTitle);
    }

    /**
     * Chooses the path by exact text. Only the expired-login message leads to the re-login dialog,
     * and any other title is sent as the logOffMobile value. For example, a title of "abc"
     * produces a request body with logOffMobile=abc.
     */
    public void zhuxiaohuifu(String alertTitle) {
        if (alertTitle.equals("登录信息失效，请重新登录")) {
            showForceLoginOutDialog(alertTitle);
        } else {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            //请求注销接口
            params.put("logOffMobile", alertTitle);
            // The map is sent as the raw request body. Success and errors each show a toast.
            RxRestClient.builder()
                    .url("mivatra-api/api/offmobile/apply")
                    .raw(params)
                    .build()
                    .post()
                    .compose(JRxCompose.obj(ZhuXiaoConfirmResponse.class))
                    .subscribe(new BaseDisposableResponseObserver<ZhuXiaoConfirmResponse>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(ZhuXiaoConfirmResponse model) {
                            // The success toast says the application was submitted and awaits
                            // store review. The response model is not read.
                            Toast.makeText(PermissionCoreActivity.this, "已提交申请，待门店审核", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            Toast.makeText(PermissionCoreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
