package com.bratatro.wukong.ui;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.BuildConfig;

/**
 * The application: sets going what the modules' start pieces need.
 */
public class App extends Application {
    private static App instance;
    public static Context applicationContext;
    /** 友盟推送的设备 token，登录时上报 */
    public static String umDeviceToken = "";
    /** 环信登录用的当前用户昵称 */
    public static String currentUserNick = "";
    public static boolean isLivenessRandom = false;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        if (BuildConfig.LOG_DEBUG) {
            ARouter.openLog();
        }
        ARouter.init(this);
    }
}
