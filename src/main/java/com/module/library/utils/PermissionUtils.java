/*
 * Holds the permission groups and the refusal tips, checks a whole group at once and passes
 * requests on to ActivityCompat.
 */
package com.module.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission groups the screens ask for, with the tips shown when one is refused
 * (NO_PERMISSION_TIP: camera, location, phone, microphone, storage).
 */
public final class PermissionUtils {

    /**
     * The camera group also holds both storage permissions, so its check fails when storage alone
     * is refused.
     */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] NO_PERMISSION_TIP = {
            "未获得相机权限,请在设置中开启",
            "未获得定位权限,请在设置中开启",
            "未获得电话权限,请在设置中开启",
            "未获得录音权限,请在设置中开启",
            "未获得存储权限,请在设置中开启"
    };

    /**
     * A group passes only when each of its permissions is granted; the loop stops at the first
     * refusal, and an empty array passes.
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The request does not wait for an answer: the result reaches the activity's
     * onRequestPermissionsResult under this request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
