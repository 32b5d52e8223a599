/*
 * Draws a horizontal dashed line by alternating grey and white segments across the view's width.
 * init fixes the segment lengths in dp. onMeasure records the view size and sets both paints'
 * stroke width to the view height, so each segment is as thick as the view.
 */
package com.bratatro.wukong.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.evrevex.core.utils.DisplayUtils;

public class CustomLine extends View {
    private Paint grayPaint,whitePaint;
    private int width,height;
    private int grayColorWidth;
    private int whiteColorWidth;

    public CustomLine(Context context) {
        super(context);
        init();
    }

    public CustomLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        grayColorWidth = DisplayUtils.dp2px(getContext(),2);
        whiteColorWidth = DisplayUtils.dp2px(getContext(),1.5f);
        grayPaint = new Paint();
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(Color.parseColor("#8E9091"));
        grayPaint.setStyle(Paint.Style.FILL);
        // height is still 0 here; onMeasure sets the usable stroke width later.
        grayPaint.setStrokeWidth(height);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        grayPaint.setStrokeWidth(height);
        whitePaint.setStrokeWidth(height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startX = 0;
        // Each pass draws a grey segment and then a white one along y=0, advancing by their
        // lengths, so the last pair can run past width. With grey 4px, white 3px and width 10px,
        // pairs start at 0 and 7, and the second pair ends at 14.
        while (startX < width){
            canvas.drawLine(startX,0,startX+grayColorWidth,0,grayPaint);
            startX+=grayColorWidth;
            canvas.drawLine(startX,0,startX + whiteColorWidth,0,whitePaint);
            startX+=whiteColorWidth;
        }
        super.onDraw(canvas);
    }
}
