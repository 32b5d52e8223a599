/*
 * Replaces its text run with the same text drawn in textColor inside a rounded outline stroked in
 * bgColor, widening the run so the outline fits.
 */
package com.module.home.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
   //文本背景色
    private int bgColor;
    //文本颜色
    private int textColor;


    public RoundBackgroundColorSpan ( int bgColor,int textColor){
        super();
        this.bgColor =bgColor;
        this.textColor=textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,int start,int end,Paint.FontMetricsInt fm){
         // Reserves 50 px beyond the text width for the outline and the 30 px text inset. All
         // values here are raw pixels, not dp.
         return (int)paint.measureText(text,start,end)+50;
    }

    @Override
    public void draw(Canvas canvas,CharSequence text,int start,int end,float x,int top,int y,int bottom,Paint paint){
        // The caller's color is saved and restored at the end; style and stroke width stay as set
        // here.
        int color = paint.getColor();
        paint.setColor(bgColor);

        paint.setStyle(Paint.Style.STROKE);
        //是画笔的宽度
        paint.setStrokeWidth(5);

        // Example: text 100 px wide gives an outline from x + 5 to x + 145 with 25 px corners. The
        // text runs from x + 30 to x + 130, inside the 150 px reserved by getSize.
        RectF rect = new RectF(x+5,top+1.5f,x+ ((int)paint.measureText(text,start,end)+45),bottom-1);
        //第二个参数是x半径，第三个参数是y半径
        canvas.drawRoundRect(rect,25,25,paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x+30,  y, paint);
        paint.setColor(color);


    }

}
