/*
 * Fits and fills a MsgView badge from a count, turning dp sizes into pixels with the screen
 * density and writing the changed layout params back to the view.
 */
package com.module.library.tablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.module.library.tablayout.widget.MsgView;

/**
 * Fills an unread badge: 0 or less shows a small dot, 1-9 a round badge, 10-99 a wider one and
 * anything above 99 "99+".
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        // The view must already have layout params (it has a parent), otherwise the width and
        // height writes below throw.
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        if (num <= 0) {
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            lp.width = lp.height = (int) (8 * density);
        } else {
            msgView.setTextSize(10);
            lp.height = (int) (16 * density);
            // Below 10 the width equals the height, so at density 2 the badge is 32 x 32 px and
            // its half-height corners make a circle.
            lp.width = num < 10 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int pad = num < 10 ? 0 : (int) (5 * density);
            msgView.setPadding(pad, 0, pad, 0);
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        }
        // Setting the params back is what makes the new width and height take effect.
        msgView.setLayoutParams(lp);
    }
}
