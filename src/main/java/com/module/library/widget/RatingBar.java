/*
 * Builds a horizontal row of ImageViews, one per star, from styled attributes, and paints the
 * first star of them with the fill drawable and the rest with the empty one. Touches map the
 * finger's x to a star count and go through setStar, which clamps the value, repaints through
 * showStars and notifies the listener, so code and touch share one path.
 */
package com.module.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.module.library.R;

/**
 * A row of starCount stars, the first {@code star} of them filled; unless starClickable is false,
 * touching a star sets the rating to it and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private final int starCount;
    private final int starEmpty, starFill;
    private final boolean starClickable;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Defaults are 5 stars, 20 dp images, no gap and clickable.
        starCount = ta.getInt(R.styleable.RatingBar_starCount, 5);
        starEmpty = ta.getResourceId(R.styleable.RatingBar_starEmpty, R.drawable.library_star_empty);
        starFill = ta.getResourceId(R.styleable.RatingBar_starFill, R.drawable.library_star_fill);
        int size = ta.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, (int) (20 * getResources().getDisplayMetrics().density));
        int padding = ta.getDimensionPixelSize(R.styleable.RatingBar_starPadding, 0);
        starClickable = ta.getBoolean(R.styleable.RatingBar_starClickable, true);
        ta.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView iv = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            // The gap goes to the right of every star except the last, so the row has no trailing
            // space.
            lp.rightMargin = i < starCount - 1 ? padding : 0;
            addView(iv, lp);
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /** Fills the first {@code starCount} stars (clamped to 0..count) and tells the listener. */
    public void setStar(int starCount) {
        // Example with 5 stars: 7 becomes 5 and -2 becomes 0; the listener is told even when the
        // value is unchanged.
        star = Math.max(0, Math.min(starCount, this.starCount));
        showStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }
    }

    private void showStars() {
        // Child i is filled when i is below star, so a rating of 3 fills children 0, 1 and 2.
        for (int i = 0; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? starFill : starEmpty);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!starClickable) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Parents may not intercept while the finger is down or moving, and regain that right
            // on release.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // The last star whose left edge is at or left of x wins, and a touch left of the row
            // still gives at least one star: with lefts 0, 60 and 120, x = 70 gives 2.
            int touched = 1;
            for (int i = 0; i < starCount; i++) {
                if (event.getX() >= getChildAt(i).getLeft()) {
                    touched = i + 1;
                }
            }
            if (touched != star) {
                setStar(touched);
            }
        }
        // Returning true keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
