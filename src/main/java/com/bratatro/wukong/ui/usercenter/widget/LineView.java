/*
 * Draws a horizontal dashed line by alternating two colored segments along its full width, with
 * lengths, thickness and colors read from the DashedLineView attributes. The paints are built once
 * in the constructor, the width is captured when the size changes, and onDraw repeats the
 * solid-then-gap pair from x = 0 until the width is covered.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.bratatro.wukong.R;

public class LineView extends View {
    private final float lineHeight; //线高度
    private final float shixianWidth; //实线宽度
    private final float xuxianWidth; //虚线宽
    private final int shixianColor; //实线颜色
    private final int xuxianColor; //虚线颜色
    private Paint mSXPaint; //实线画笔
    private Paint mXXPaint; //虚线画笔
    /**
     * Stays 0 until the first size change, so a view that has not been laid out draws nothing.
     */
    private int width; //整个虚线宽度

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimension defaults are in pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        lineHeight = ta.getDimension(R.styleable.DashedLineView_dashHeight, 1);
        shixianWidth = ta.getDimension(R.styleable.DashedLineView_shixianWidth, 5);
        xuxianWidth = ta.getDimension(R.styleable.DashedLineView_xuxianWidth, 2);
        shixianColor = ta.getColor(R.styleable.DashedLineView_shixianColor, Color.parseColor("#ff000000"));
        xuxianColor = ta.getColor(R.styleable.DashedLineView_xuxianColor, Color.parseColor("#ffffffff"));
        ta.recycle();
        init();
    }

    private void init() {
        mSXPaint = new Paint();
        mSXPaint.setAntiAlias(true);//防止边缘的锯齿
        mSXPaint.setStrokeWidth(lineHeight);//线高度
        mSXPaint.setColor(shixianColor);//实线颜色

        mXXPaint = new Paint();
        mXXPaint.setAntiAlias(true);//防止边缘的锯齿
        mXXPaint.setStrokeWidth(lineHeight);//线高度
        mXXPaint.setColor(xuxianColor); //虚线颜色
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth(); //获取控件的宽度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制虚线，将虚线绘制到画布
        for (int i = 0; i < width; ) {
            int xsX = i;
            // The stroke is centered on y = lineHeight / 2, so the line sits flush against the top
            // edge whatever the view's height.
            float xsY = lineHeight / 2;
            canvas.drawLine(xsX, xsY, xsX + shixianWidth, xsY, mSXPaint);
            // Each step truncates to int: with a 2.6 px solid width the gap starts at 2 and covers
            // the last 0.6 px of the solid piece, and the final pair can run past width.
            i = (int) (xsX + shixianWidth);
            canvas.drawLine(i, xsY, i + xuxianWidth, xsY, mXXPaint);
            i = (int) (i + xuxianWidth);
        }
    }
}
