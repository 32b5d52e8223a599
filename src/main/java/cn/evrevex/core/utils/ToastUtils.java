/*
 * Shows toasts through the application context, so the toast does not keep a reference to the
 * calling activity. The centred variant uses CENTER gravity with no offset and the duration it is
 * given.
 */
package cn.evrevex.core.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCenter(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
