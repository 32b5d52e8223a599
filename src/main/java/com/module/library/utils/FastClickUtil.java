package com.module.library.utils;

/**
 * A click within 500 ms of the last accepted one is a fast (repeated) click.
 */
public final class FastClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
