/*
 * Holds a tag and an on/off switch as process-wide statics; Builder setters change them for every
 * caller, and each log method checks the switch before writing to android.util.Log under the
 * current tag.
 */
package com.sytenix.timclientlib.utils;

import android.content.Context;
import android.util.Log;

/**
 * SDK log; silent until a Builder turns the switch on.
 */
public class TLogUtils {
    private static String sTag = "TIMSDK";
    private static boolean sSwitch = false;

    public static class Builder {
        public Builder setGlobalTag(String tag) {
            sTag = tag;
            return this;
        }

        /**
         * The context is taken only so calls can be chained; it is not kept.
         */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setLogSwitch(boolean on) {
            sSwitch = on;
            return this;
        }
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null instead of failing.
        if (sSwitch) Log.d(sTag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (sSwitch) Log.i(sTag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (sSwitch) Log.e(sTag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        // The given tag becomes a prefix of the message; the Log tag stays sTag.
        if (sSwitch) Log.e(sTag, tag + ": " + msg);
    }

    public static void e(Throwable t) {
        if (sSwitch) Log.e(sTag, String.valueOf(t), t);
    }
}
