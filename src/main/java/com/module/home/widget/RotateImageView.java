/*
 * Image view that spins without end through one ObjectAnimator on its rotation property. start
 * begins the spin or resumes it from the paused angle, pause holds the current angle, and destroy
 * cancels the animator.
 */
package com.module.home.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 电台播放时旋转的封面
 */
public class RotateImageView extends AppCompatImageView {
    private final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10000 ms per full turn; the linear interpolator keeps the speed constant, and infinite
        // repeats make the rotation loop.
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void start() {
        // Resuming keeps the current angle. A fresh start from 0 happens only when the animator
        // was never started or was cancelled by destroy, and calling start while it is already
        // running does nothing.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void pause() {
        animator.pause();
    }

    public void destroy() {
        // After cancel, isStarted is false, so a later start begins again from 0 degrees.
        animator.cancel();
    }
}
