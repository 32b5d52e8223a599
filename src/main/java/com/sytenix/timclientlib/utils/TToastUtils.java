/*
 * Shows short or long toasts through the application context, so the toast does not hold the given
 * context; a null context throws.
 */
package com.sytenix.timclientlib.utils;

import android.content.Context;
import android.widget.Toast;

public class TToastUtils {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
