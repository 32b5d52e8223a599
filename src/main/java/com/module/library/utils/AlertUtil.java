/*
 * Shows short toasts through Latte.getApplicationContext(), so callers need no context of their
 * own; alertNoNetwork is the resource form with a fixed message.
 */
package com.module.library.utils;

import android.widget.Toast;

import com.module.library.R;
import com.module.library.config.Latte;

/**
 * Short toasts on the application context.
 */
public final class AlertUtil {

    public static void showShort(CharSequence text) {
        Toast.makeText(Latte.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Latte.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void alertNoNetwork() {
        showShort(R.string.no_network_toast);
    }
}
