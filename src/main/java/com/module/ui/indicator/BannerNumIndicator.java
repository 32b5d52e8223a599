/*
 * Draws the banner page as a "current/total" label centred on a rounded pill of fixed 40 by 20 dp.
 * It uses the page count and position the base indicator keeps in config. With at most one page it
 * measures to zero size and draws nothing.
 */
package com.module.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator showing the page as "current/total" on a rounded dark background.
 */
public class BannerNumIndicator extends BaseIndicator {

    private final int mWidth;
    private final int mHeight;
    private final RectF mRect = new RectF();

    public BannerNumIndicator(Context context) {
        this(context, null);
    }

    public BannerNumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dp sizes are converted to pixels once. At density 3 the pill is 120 by 60 px and the
        // text is 36 px.
        float density = context.getResources().getDisplayMetrics().density;
        mWidth = (int) (40 * density);
        mHeight = (int) (20 * density);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first and is then overridden, so the base class's size never
        // sticks.
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mRect.set(0, 0, mWidth, mHeight);
        mPaint.setColor(Color.parseColor("#66000000"));
        // A radius of half the height turns the short ends into semicircles.
        canvas.drawRoundRect(mRect, mHeight / 2f, mHeight / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is zero-based, so position 0 of 5 pages shows "1/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum shifts the
        // baseline until the glyph box is vertically centred.
        canvas.drawText(text, mWidth / 2f, mHeight / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
