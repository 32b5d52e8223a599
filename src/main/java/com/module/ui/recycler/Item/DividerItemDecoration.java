/*
 * Reserves space after each item with getItemOffsets and paints the drawable into that space in
 * onDraw, for a vertical or horizontal list. size gives the thickness from the drawable's
 * intrinsic height or width, and both methods use it, so the painted strip matches the gap.
 * leftMargin insets the divider's start edge: from the left in a vertical list, from the top in a
 * horizontal one.
 */
package com.module.ui.recycler.Item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider drawn with a drawable (its intrinsic height/width is the divider size), starting
 * leftMargin in from the start of the row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mLeftMargin;

    public DividerItemDecoration(Context context, @DrawableRes int drawableRes, int orientation, int leftMargin) {
        // If no drawable is returned, both methods fall back to no space and no drawing.
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mOrientation = orientation;
        mLeftMargin = leftMargin;
    }

    private int size() {
        if (mDivider == null) return 0;
        int s = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A drawable without an intrinsic size reports -1, which is clamped to 0 so the offset is
        // never negative.
        return Math.max(s, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The gap sits below every item, including the last one.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts at the child's bottom edge, inside the gap reserved by
                // getItemOffsets.
                int top = child.getBottom();
                mDivider.setBounds(parent.getPaddingLeft() + mLeftMargin, top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight();
                // In a horizontal list the divider is a vertical strip right of the child; the
                // margin insets its top.
                mDivider.setBounds(left, parent.getPaddingTop() + mLeftMargin, left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
