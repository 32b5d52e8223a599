/*
 * Shows a run of text as coloured text inside a rounded outline. getSize reserves the measured
 * text width plus 50 px. draw then strokes a rounded rectangle in bgColor on the caller's Paint,
 * fills the text in textColor, and puts the Paint's original colour back.
 */
package com.bratatro.wukong.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * @Description: 设置Chip文字圆角背景
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    /**
     * Used only as the stroke colour of the outline, not as a filled background.
     */
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 50 px beyond the measured text for the outline and padding: text 100 px wide
        // gives a span 150 px wide.
        return ((int) paint.measureText(text, start, end)) + 50;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        // rect
        RectF rect = new RectF(x + 5, (float) (top + 1.5), x + (((int) paint.measureText(text, start, end)) + 45), bottom - 1);
        // radius
        float rx = 25;
        float ry = 25;
        // draw
        canvas.drawRoundRect(rect, rx, ry, paint);

        // draw text
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Text starts 30 px into the span. For text 100 px wide, the outline runs from 5 to 145
        // and the text from 30 to 130, both inside the 150 px span.
        canvas.drawText(text, start, end, x + 30, y, paint);

        // Later text drawn with this shared Paint keeps its earlier colour.
        paint.setColor(color);
    }
}
