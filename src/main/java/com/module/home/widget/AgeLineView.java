/*
 * Draws a horizontal age scale with a dot and label for one age value. setValue stores the age and
 * maps it onto the track between fixed 10 and 80 end labels, then asks for a redraw. onDraw paints
 * the track, dot and labels in density-scaled units from dip2px.
 */
package com.module.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class AgeLineView extends View {

    /**
     * Track paint; FILL style still draws drawLine as a line of the given stroke width.
     */
    Paint mLinePaint;
    Paint mPointPaint;
    Paint mTextPaint;

    /**
     * Fraction of the view width where the dot sits; 0.3 until setValue is first called.
     */
    float percentage = 0.3f;
    /**
     * Age shown in the bold label; it prints as 0 until setValue runs.
     */
    int skinAge;

    public AgeLineView(Context context) {
        this(context, null);
    }

    public AgeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(dip2px(5));//笔刷大小度
        mLinePaint.setColor(Color.parseColor("#F5F6F8"));//画笔颜色

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.parseColor("#2E7FFF"));//画笔颜色

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(dip2px(13));//文字大小

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs at y = 6dp, equal to the dot radius, so the dot's top touches the view's
        // top edge.
        canvas.drawLine(0, dip2px(6), getWidth(), dip2px(6), mLinePaint);
        canvas.drawCircle(getWidth() * percentage, dip2px(6), dip2px(6), mPointPaint);

        // The text paint is shared by both label styles, so its color and typeface are reset on
        // every draw.
        mTextPaint.setColor(Color.parseColor("#919398"));//画笔颜色
        mTextPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText("10岁", 0, dip2px(30), mTextPaint);
        canvas.drawText("80岁", getWidth() - dip2px(30), dip2px(30), mTextPaint);


        mTextPaint.setColor(Color.parseColor("#303132"));//画笔颜色
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The label starts 13dp left of the dot's centre, so the text sits roughly centred under
        // it.
        canvas.drawText(skinAge + "岁", getWidth() * percentage - dip2px(13), dip2px(30), mTextPaint);
    }


    public void setValue(int skinAge) {
        this.skinAge = skinAge;
        // Maps 10..80 onto 0..1; for example, age 45 gives (45 - 10) / 70 = 0.5, the middle of the
        // track. Ages outside that range give fractions below 0 or above 1.
        percentage = (skinAge - 10) / 70f;
        invalidate();
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; at density 2.75, 5dp gives 13.75 + 0.5 = 14.25,
        // which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }

}
