/*
 * Clips the image drawing to a rounded rectangle or an oval, then strokes the same outline as a
 * border. Corner radius, oval mode, border width and colour come from styled attributes. The
 * radius and oval mode can be changed later by setters that invalidate the view. onDraw rebuilds
 * the path from the current width and height on every draw, so it follows size changes without
 * extra hooks.
 */
package com.module.ui.roundedimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.module.ui.R;

/**
 * ImageView drawn with rounded corners (riv_corner_radius) or as an oval (riv_oval), with an
 * optional border (riv_border_width, riv_border_color).
 */
public class RoundedImageView extends AppCompatImageView {

    private float mCornerRadius;
    private boolean mOval;
    private float mBorderWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute; the TypedArray must be recycled once
        // the values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        mBorderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        // Without the attribute, the border colour is opaque black.
        mBorderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFF000000));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border width is fixed here; no setter changes it later.
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        if (mOval) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the image drawing, so the border drawn
        // afterwards is not clipped by it.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // The stroke is centred on the outline, so half its width lies over the image and half
            // beyond the view's edges.
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
