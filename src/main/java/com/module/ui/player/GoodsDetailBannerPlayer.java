/*
 * Extends the JzvdStd player with five flags: four set the visibility of the bottom controls and
 * one gates drag-to-seek. Each visibility setter stores its flag and reapplies all four through
 * applyControls. The views therefore match the latest flags at the moment a setter runs.
 */
package com.module.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Video player of detail banners and pages: each part of the bottom controls (seek bar, total and
 * current time, full-screen button) and seeking by touch can be switched off.
 */
public class GoodsDetailBannerPlayer extends JzvdStd {

    private boolean showSeekBar = true;
    private boolean canTouchChangePosition = true;
    private boolean showTotalTime = true;
    private boolean showCurrentTime = true;
    private boolean showFullScreenButton = true;

    public GoodsDetailBannerPlayer(Context context) {
        super(context);
    }

    public GoodsDetailBannerPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isShowSeekBar(boolean show) {
        showSeekBar = show;
        applyControls();
    }

    public void isCanTouchChangePosition(boolean can) {
        // This flag is only stored; it is read on each touch move, so no refresh is needed.
        canTouchChangePosition = can;
    }

    public void isShowTotalTime(boolean show) {
        showTotalTime = show;
        applyControls();
    }

    public void isShowCurrentTime(boolean show) {
        showCurrentTime = show;
        applyControls();
    }

    public void isShowFullScreenButton(boolean show) {
        showFullScreenButton = show;
        applyControls();
    }

    private void applyControls() {
        // INVISIBLE keeps the space of the seek bar and time labels, so the other controls do not
        // shift.
        progressBar.setVisibility(showSeekBar ? View.VISIBLE : View.INVISIBLE);
        totalTimeTextView.setVisibility(showTotalTime ? View.VISIBLE : View.INVISIBLE);
        currentTimeTextView.setVisibility(showCurrentTime ? View.VISIBLE : View.INVISIBLE);
        // The full-screen button uses GONE, so hiding it frees its space.
        fullscreenButton.setVisibility(showFullScreenButton ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void touchActionMove(float x, float y) {
        // When drag-to-seek is off, the base touch-move handling is skipped, so drags do not
        // change the position through this path.
        if (canTouchChangePosition) {
            super.touchActionMove(x, y);
        }
    }
}
