package com.module.library.utils;

import android.view.View;
import android.widget.TextView;

public final class ViewUtil {

    /**
     * VISIBLE when visible, otherwise GONE; a null view is skipped.
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the view with the content as its text, or hides it when there is no content.
     */
    public static void setVisibilityWithTagContent(View view, String content) {
        setVisibility(view, !CheckUtil.isEmpty(content));
        if (view instanceof TextView && !CheckUtil.isEmpty(content)) {
            ((TextView) view).setText(content);
        }
    }
}
