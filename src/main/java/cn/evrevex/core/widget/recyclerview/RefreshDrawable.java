/*
 * Base for the pull indicator that PullRefreshLayout draws. Its moveTo calls setPercent,
 * offsetTopAndBottom and playWithDistance on each offset change, and setRefreshing calls start and
 * stop. Drawing and animation are left to subclasses.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Indicator drawn by PullRefreshLayout: follows the pull (percent, distance) and animates while refreshing. */
public abstract class RefreshDrawable extends Drawable implements Animatable {
    private final Context mContext;
    private final PullRefreshLayout mRefreshLayout;

    public RefreshDrawable(Context context, PullRefreshLayout layout) {
        mContext = context;
        mRefreshLayout = layout;
    }

    public Context getContext() {
        return mContext;
    }

    public PullRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Receives pull progress from 0 to 1, capped at 1 once the trigger distance is reached.
     */
    public abstract void setPercent(float percent);

    public abstract void setColorSchemeColors(int[] colorSchemeColors);

    /**
     * A delta in pixels, not an absolute position.
     */
    public abstract void offsetTopAndBottom(int offset);

    /**
     * The layout's current total offset in pixels, 0 at rest.
     */
    public abstract void playWithDistance(int dragDistance);

    /**
     * Alpha and color filter are accepted and ignored.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
