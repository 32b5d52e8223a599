/*
 * A broadcast receiver whose onReceive does nothing with the context or intent it is given.
 */
package com.module.base.wechat.templates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegisterTemplate extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
