/*
 * Sets up the analytics SDK with a fixed key and channel for a phone device. It then turns off the
 * SDK's capture of uncaught exceptions, turns on process event collection and sets page collection
 * to manual.
 */
package com.module.base.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmInitConfig {

    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_CHANNEL = "PU_GONG_YING";

    public void UMinit(Context context) {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.init(context, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }
}
