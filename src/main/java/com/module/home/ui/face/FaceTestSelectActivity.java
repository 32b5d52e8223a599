/*
 * Entry screen for face testing: one button opens the history list, and two start a test for
 * oneself or for a friend. Both test buttons store the choice in gotoWitch and then ask for camera
 * permission. The base class reports the result through checkPermissionResult, which starts the
 * face SDK if needed and opens FaceTestActivity with the choice as "witch".
 */
package com.module.home.ui.face;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.config.Config;
import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivitySelectFacetestBinding;
import com.module.library.config.Latte;
import com.module.library.utils.PermissionUtils;

public class FaceTestSelectActivity extends BaseActivity<ActivitySelectFacetestBinding> {

    /**
     * Holds "oneself" or "friend"; it is set before the permission request so the choice is ready
     * when the result arrives.
     */
    private String gotoWitch;
    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_select_facetest;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding.ivSkinBtnRecord.setOnClickListener(v -> {
            // 查看历史纪录
            startActivity(new Intent(this, FaceTestListActivity.class));
        });

        mBinding.ivSkinBtnOneself.setOnClickListener(v -> {
            // 给自己测肤
            gotoWitch = "oneself";
            checkUserPermission(PermissionUtils.PERMISSION_CAMERA);
        });

        mBinding.ivSkinBtnFriend.setOnClickListener(v -> {
            // 给朋友测肤
            gotoWitch = "friend";
            checkUserPermission(PermissionUtils.PERMISSION_CAMERA);
        });
    }

    @Override
    protected void checkPermissionResult(boolean result) {
        // When the permission is denied, nothing happens and the user stays on this screen.
        if (result) {
            // The SDK is initialized with the application context only if it has not finished
            // initializing before.
            if (!FaceSDKManager.getInstance().isInitFinish()) {
                FaceSDKManager.getInstance().initialize(Latte.getApplicationContext(),
                        Config.licenseID, Config.licenseFileName);
            }

            Intent intent = new Intent(FaceTestSelectActivity.this, FaceTestActivity.class);
            intent.putExtra("witch", gotoWitch);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
    }
}
