/*
 * Sizes come from two sources: getWidth and getHeight read the resources' display metrics, while
 * the real sizes go through realSize, which asks the window manager's default display.
 */
package com.module.library.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen size in pixels: getWidth/getHeight the app's display area, getRealWidth/getRealHeight
 * the whole screen including system bars.
 */
public final class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealWidth(Context context) {
        return realSize(context).x;
    }

    public static int getRealHeight(Context context) {
        return realSize(context).y;
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize fills the Point in place, x with the width and y with the height; a new
        // Point is made on each call.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
