/*
 * Forwards to com.module.library.utils.ScreenUtils, so both classes give the same real sizes.
 */
package com.module.library.utils.device;

import android.content.Context;

/**
 * Whole-screen size in pixels, including system bars.
 */
public final class ScreenUtils {

    public static int getRealWidth(Context context) {
        return com.module.library.utils.ScreenUtils.getRealWidth(context);
    }

    public static int getRealHeight(Context context) {
        return com.module.library.utils.ScreenUtils.getRealHeight(context);
    }
}
