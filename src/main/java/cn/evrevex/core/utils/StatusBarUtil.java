/*
 * Colours the status bar, lets content lie under it, or switches dark icons, by setting window
 * flags and decor system UI flags on the given activity. The translucent helpers all go through
 * setTranslucentForImageView, which can shift one view down by the status bar height.
 */
package cn.evrevex.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour and transparency for the older screens. */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** alpha 0..255 darkens the colour. */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Each channel is scaled by 1 - alpha/255 and the result is opaque. Alpha 0 keeps the
        // colour and 255 gives black; 51 scales by 0.8, so a red of 200 becomes 160.
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    public static void setTranslucent(Activity activity, int alpha) {
        setTranslucentForImageView(activity, alpha, null);
    }

    /** Lays the content under a status bar of black at alpha; needOffsetView moves down below it. */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        // Replaces the decor's system UI flags with only these two, which clears flags set
        // earlier, such as dark status bar icons. setDarkMode therefore has to come after this
        // call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        // The tag marks a view that is already padded, so repeated calls add the status bar height
        // only once. A view with any other tag is never padded.
        if (needOffsetView != null && needOffsetView.getTag() == null) {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            needOffsetView.setTag(true);
        }
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** Dark status bar icons. */
    public static void setDarkMode(Activity activity) {
        setStatusBarMode(activity, true);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
