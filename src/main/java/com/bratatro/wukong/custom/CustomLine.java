package com.bratatro.wukong.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.evrevex.core.utils.DisplayUtils;

/**
 * Dashed horizontal line made of alternating gray and white segments along y = 0.
 */
public class CustomLine extends View {
    private Paint paint1,paint2;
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
        // dp2px returns whole pixels. At density 2 that is 4 px gray and 3 px white, so 7 px per
        // dash period.
        whiteColorWidth = DisplayUtils.dp2px(getContext(),1.5f);
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#8E9091"));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setStrokeWidth(height);
        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeWidth(height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        paint1.setStrokeWidth(height);
        paint2.setStrokeWidth(height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startX = 0;
        // The last pair may run past width; drawing there falls outside the view and is not seen.
        while (startX < width){
            canvas.drawLine(startX,0,startX+grayColorWidth,0,paint1);
            startX+=grayColorWidth;
            canvas.drawLine(startX,0,startX + whiteColorWidth,0,paint2);
            startX+=whiteColorWidth;
        }
        super.onDraw(canvas);
    }
}
