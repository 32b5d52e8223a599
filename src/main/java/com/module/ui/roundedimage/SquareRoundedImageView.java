/*
 * Makes the rounded image view square by giving its parent's measuring the width spec for both
 * dimensions.
 */
package com.module.ui.roundedimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RoundedImageView whose height always equals its width.
 */
public class SquareRoundedImageView extends RoundedImageView {

    public SquareRoundedImageView(Context context) {
        super(context);
    }

    public SquareRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's height spec is never used, so the height gets the same mode and size as the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
