/*
 * Provides a RelativeLayout that always measures as a square, with its side set by the width it is
 * offered.
 */
package com.module.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义正方形图片的布局
 */
public class SquareLayout extends RelativeLayout {

    /**
     * 构造函数
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     */
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     * @param context
     */
    public SquareLayout(Context context) {
        super(context);
    }

    /**
     * 设置一个正方形
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED. A width spec of AT_MOST 400, for example, gives a measured width of 400.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Reusing the width spec as the height spec ignores the parent's height, so children are
        // laid out in a 400 by 400 box.
        heightMeasureSpec = widthMeasureSpec;
        // The parent class then measures the children and records the final square size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
