/*
 * A text view that paints its own GradientDrawable, filled and outlined from XML attributes, and
 * keeps the corner radius at half its height so the ends stay round.
 */
package com.module.library.tablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.module.library.R;

/**
 * Unread badge: a text on a filled round-ended background (a dot when it holds no text).
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        background.setColor(ta.getColor(R.styleable.MsgView_mv_backgroundColor, 0xFFF54B64));
        // The stroke width defaults to 0, so without the attribute there is no outline.
        background.setStroke(ta.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0),
                ta.getColor(R.styleable.MsgView_mv_strokeColor, 0));
        // The TypedArray is released once read, as the framework expects.
        ta.recycle();
        setGravity(Gravity.CENTER);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height as radius: at 32 px high the radius is 16, turning an equal-width badge
        // into a circle.
        background.setCornerRadius(h / 2f);
    }
}
