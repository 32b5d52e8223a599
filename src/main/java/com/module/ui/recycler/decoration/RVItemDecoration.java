/*
 * Reserves dividerSize pixels after each item and fills that strip with a solid paint colour:
 * below items in a vertical list, to their right otherwise. getItemOffsets and onDraw use the same
 * dividerSize, so the painted rectangle fills exactly the reserved gap. padding shortens the strip
 * at both ends.
 */
package com.module.ui.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid colour divider of dividerSize between the rows (or columns) of a list, inset by padding.
 */
public class RVItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int padding;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RVItemDecoration(int orientation, int padding, int color, int dividerSize) {
        this.orientation = orientation;
        this.padding = padding;
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Example: a parent 1080 wide with no padding and padding 32 gives a strip from x
                // 32 to 1048.
                c.drawRect(parent.getPaddingLeft() + padding, top, parent.getWidth() - parent.getPaddingRight() - padding, top + dividerSize, paint);
            } else {
                int left = child.getRight();
                // In a horizontal list, padding trims the strip at the top and bottom.
                c.drawRect(left, parent.getPaddingTop() + padding, left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - padding, paint);
            }
        }
    }
}
