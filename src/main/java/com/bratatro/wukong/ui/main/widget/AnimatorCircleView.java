/*
 * Draws one ring that grows from the centre and fades out as it grows. start runs a repeating
 * 0-to-1 animator every 2 seconds; each frame stores the fraction and invalidates, and onDraw
 * scales the radius up and the alpha down by it. stop cancels the animator and resets the fraction
 * so the ring disappears, and detaching from the window calls stop. MainActivity.hasAppoint picks
 * start or stop from the booking state.
 */
package com.bratatro.wukong.ui.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading out from the centre around the home's booking button while it has no booking.
 */
public class AnimatorCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Progress of the current cycle, from 0 to 1; 0 means nothing is drawn.
     */
    private float fraction;

    public AnimatorCircleView(Context context) {
        this(context, null);
    }

    public AnimatorCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is in pixels.
        paint.setStrokeWidth(4);
        paint.setColor(0xFFFF7E9B);
    }

    public void start() {
        // A start call while the animator is running keeps it, so repeated hasAppoint replies do
        // not stack animators.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
        // Reset after cancel so the next onDraw draws nothing, even if cancel stopped mid-cycle.
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator, which would otherwise keep invalidating a view that is no
        // longer shown.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing at rest: before start and after stop.
        if (fraction == 0) return;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // Example: a 200 by 100 view at fraction 0.5 has r = 50, draws radius 25 and alpha 127; as
        // fraction nears 1 the ring reaches the shorter half-side and fades to 0.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * fraction, paint);
    }
}
