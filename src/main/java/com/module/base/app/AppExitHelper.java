package com.module.base.app;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back key on the main screen: the first press warns, a second press within two seconds closes every activity.
 */
public class AppExitHelper {

    private static final long EXIT_INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime = 0;

    public AppExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - mLastBackTime > EXIT_INTERVAL) {
            mLastBackTime = now;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            AppManagerUtil.getInstance().finishAllActivity();
            mActivity.finish();
        }
        return true;
    }
}
