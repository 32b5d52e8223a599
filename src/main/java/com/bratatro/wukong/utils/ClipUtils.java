/*
 * Puts the text on the system clipboard as plain text labelled "text", replacing whatever was
 * copied before.
 */
package com.bratatro.wukong.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipUtils {
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
