/*
 * Draws a toggle switch itself on a CompoundButton. The background and button drawable are removed
 * so that only onDraw paints, and the checked state chooses both the track colour and the end the
 * thumb sits at; clicks toggle it through CompoundButton.
 */
package com.module.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.module.library.R;

/**
 * An on/off switch: a round-ended track (sb_checked_color when on, grey when off) with a white
 * thumb at its right or left end; a click toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int checkedColor;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checkedColor = ta.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF51D367);
        ta.recycle();
        setBackground(null);
        setButtonDrawable(null);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp, e.g. 96 by 56 px at density 2, unless the parent's spec fixes or
        // limits the size.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(isChecked() ? checkedColor : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb's centre is one radius in from an end, and its radius is 2 dp short of half
        // the height, leaving a ring of track visible around it.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
