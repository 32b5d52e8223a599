/*
 * Draws a rounded rectangle label with a solid blur halo, optional centred text and, when
 * selected, a white rounded outline. The constructor reads the PersonalLabel attributes once, then
 * init builds the fill, text and outline paints from those values. onSizeChanged stores the size
 * that onDraw lays everything out against. The public setters change paint state or the selection
 * flag and then ask for a redraw.
 */
package com.bratatro.wukong.ui.caseanalysis.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class BlurMaskFilterView extends View {

    private Paint circlePaint;
    private Paint mPaint;
    private TextPaint textPaint;
    private int mWidth;
    private int mHeight;
    /**
     * One value serves as the blur radius, the corner radius and the inset on every edge, so the
     * halo has room inside the view; for example, a width of 300 with radius 20 gives a rectangle
     * from 20 to 280.
     */
    private int radius;

    private int bgColor;
    private int textColor;
    private String text;
    private final float textSize;
    private boolean hasEffect = true;
    private boolean isSelected = false;

    /**
     * The TypedArray is recycled before init, and init must come after the reads because every
     * paint takes its colour, size or blur from these fields.
     */
    public BlurMaskFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalLabel);
        text = typedArray.getString(R.styleable.PersonalLabel_pl_text);
        textSize = typedArray.getDimension(R.styleable.PersonalLabel_pl_textSize, DisplayUtils.dp2px(context, 14.0F));
        // getDimension returns pixels, so the fallback 20 is used as 20 px and the cast drops any
        // fraction.
        radius = (int) typedArray.getDimension(R.styleable.PersonalLabel_pl_radius, 20);
        hasEffect = typedArray.getBoolean(R.styleable.PersonalLabel_pl_hasEffect, true);
        bgColor = typedArray.getColor(R.styleable.PersonalLabel_pl_bgColor, Color.RED);
        textColor = typedArray.getColor(R.styleable.PersonalLabel_pl_textColor, Color.WHITE);
        typedArray.recycle();
        init();
    }

    public BlurMaskFilterView(Context context) {
        this(context, null);
    }

    public BlurMaskFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        //使用软件绘制层，BlurMaskFilter才能生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Background fill paint; its SOLID blur draws the shape opaque with a blurred halo outside
        // it.
        mPaint = new Paint();
        mPaint.setColor(bgColor);
        if (hasEffect) {
            //BlurMaskFilter造成阴影
            mPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID));
        }
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        // Stroke paint for the selected outline, 4 px wide and white, drawn over the fill.
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * In wrap_content (AT_MOST) mode a dimension becomes the default 300 by 130 plus padding, and
     * any other mode uses the spec size; for example, padding of 10 on each side gives a width of
     * 320, while an exact height of 500 stays 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 300;
        int height = 130;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        width += paddingLeft + paddingRight;
        height += paddingTop + paddingBottom;
        //处理wrap_content情况
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    /**
     * Kept for onDraw and measureTextHeight, which use these cached values rather than querying
     * the view size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(radius, radius, mWidth - radius, mHeight - radius);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        if (!TextUtils.isEmpty(text)) {
            // Half the width minus half the text width centres the text horizontally; the y value
            // is a baseline computed to centre it vertically.
            canvas.drawText(text, mWidth / 2 - measureTextWidth(textPaint, text) / 2, measureTextHeight(textPaint), textPaint);
        }

        // Drawn last, so the outline sits on top of both the fill and the text.
        if (isSelected)//被选中时绘制白色框，未选中时不绘制
            drawWhiteLine(canvas);
    }

    /**
     * 绘制圆角的白框
     */
    private void drawWhiteLine(Canvas canvas) {
        // Uses the same inset and corner radius as the background, so the outline traces its edge
        // exactly.
        RectF rectF = new RectF(radius, radius, mWidth - radius, mHeight - radius);
        canvas.drawRoundRect(rectF, radius, radius, circlePaint);
    }

    private float measureTextWidth(Paint paint, String text) {
        if (TextUtils.isEmpty(text)) {
            new NullPointerException("text is null");
        }
        return paint.measureText(text);
    }

    /**
     * The baseline is (height − ascent − descent) / 2 in integer arithmetic, with ascent negative;
     * for example, height 130, ascent −15 and descent 4 give 141 / 2 = 70, which puts the middle
     * of the glyph box at mid-height.
     */
    private float measureTextHeight(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return (mHeight - fontMetricsInt.ascent - fontMetricsInt.descent) / 2;
    }

    /**
     * 设置阴影
     *
     * @param hasEffect
     */
    public void setHasEffect(boolean hasEffect) {
        // Builds or clears the mask filter at the current radius on the existing paint; the
        // software layer set in init stays in place.
        this.hasEffect = hasEffect;
        mPaint.setMaskFilter(hasEffect ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID) : null);
        postInvalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Stores the flag in this class's own field without calling the View implementation, so
        // the outline and getSelected both depend on isSelected alone.
        isSelected = selected;
        postInvalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        mPaint.setColor(bgColor);
        postInvalidate();
    }

    public boolean getSelected() {
        return isSelected;
    }

    public String getText() {
        return text;
    }
}
