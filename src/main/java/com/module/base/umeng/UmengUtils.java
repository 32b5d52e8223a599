package com.module.base.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics for UMeng in manual page mode (see UmInitConfig): activities report resume/pause,
 * fragments report page start/end by class name.
 */
public class UmengUtils {

    public static void onResumeToActivity(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPauseToActivity(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onResumeToFragment(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPauseToFragment(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
