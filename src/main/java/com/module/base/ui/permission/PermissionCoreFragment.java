/*
 * The fragment counterpart of PermissionCoreActivity's permission flow. Permissions are checked
 * against the host activity but requested through the fragment, so the result comes back to this
 * fragment's onRequestPermissionsResult. From there EasyPermissions routes it to the granted or
 * denied callback, and both end in the overridable checkPermissionResult hook.
 */
package com.module.base.ui.permission;

import androidx.annotation.NonNull;

import com.module.base.R;
import com.module.base.ui.BaseMobileFragment;
import com.module.library.utils.LatteLogger;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 安卓 6.0（API 23）之后，某些权限需要在运行时动态申请
 */
public class PermissionCoreFragment extends BaseMobileFragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * 检查权限，如果有权限继续执行，否则申请权限
     *
     * @param perms 待检查权限
     */
    protected void checkUserPermission(String[] perms) {
        // hasPermissions needs a Context, so the host activity is used. The request itself is made
        // with this fragment, so the result comes back here and not to the activity.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            checkPermissionResult(true);
        } else {
            // It uses the same fixed code, 1022, as the activity version. The callbacks ignore the
            // code, so every request ends in the same hook.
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
        // Hands the result to EasyPermissions, which calls onPermissionsGranted and/or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
