/*
 * setProgress stores a value and triggers a redraw. onDraw lays five equal cells across the width
 * and draws each node, together with the line leading into it, in that node's colour.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Horizontal order-progress line: nodes 1..count, those up to the progress drawn lit. */
public class FlowViewHorizontal extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 500x60 px view gives step 100, y 30 and radius min(100,60)/6 = 10, with
        // centres at 50, 150, 250, 350 and 450.
        float step = getWidth() / (float) COUNT, y = getHeight() / 2f, r = Math.min(step, getHeight()) / 6f;
        for (int i = 0; i < COUNT; i++) {
            // Progress is not clamped: 5 or more lights every node, and 0 or less lights none.
            paint.setColor(i < progress ? Color.parseColor("#FF7A8C") : Color.LTGRAY);
            float x = step * i + step / 2;
            // The segment into node i takes node i's colour, so with progress 2 the line into the
            // second node is pink and the line into the third is grey.
            if (i > 0) canvas.drawLine(x - step, y, x, y, paint);
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
