/*
 * Draws a vertical list of adapter texts centred on the current item and turns it with vertical
 * drags. Touches add to scrollOffset, which shifts every drawn row; each time it passes half a
 * row, setCurrentItem moves one step and the offset is pulled back by a row, so the text never
 * jumps. Cyclic mode wraps indices with a positive modulo in both drawing and selection; otherwise
 * the ends stop the drag. Listeners added with addChangingListener hear every real change, whether
 * it comes from touch or from code.
 */
package com.module.library.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.module.library.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: drag to turn it (snaps to an item, wraps round when cyclic), the middle
 * item is the current one; shadows fade the items at the top and bottom.
 */
public class WheelView extends View {
    /**
     * Rows that fit in the default height; with density 2, itemHeight is 80 px and the wrapped
     * height is 400 px.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final int itemHeight;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * scrollOffset is the drag in pixels not yet turned into an item step, and it stays within
     * half a row during a move; lastY is the previous touch y.
     */
    private float scrollOffset, lastY;
    private int[] shadowColors = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps the current index into the new range without notifying listeners, e.g. index 9
        // with a 5-item adapter becomes 4, and an empty adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** As setCurrentItem(int); this wheel does not animate. */
    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    /** Makes {@code index} current (wrapped round when cyclic, ignored when outside otherwise). */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Positive modulo: with 10 items, -1 gives 9 and 12 gives 2.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on a real change, in the order they were added, with the old index
        // first.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        float centerY = getHeight() / 2f;
        // Half of ascent plus descent; subtracting it from the row centre centres the text
        // vertically on that row.
        float textShift = (paint.descent() + paint.ascent()) / 2;
        // Three rows above and three below the middle are drawn, one more on each side than fits,
        // so rows sliding in during a drag are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) continue;
                index = ((index % count) + count) % count;
            }
            CharSequence text = viewAdapter.getItemText(index);
            paint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
            canvas.drawText(String.valueOf(text), getWidth() / 2f, centerY + i * itemHeight + scrollOffset - textShift, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Each fade covers exactly the space above, or below, the two divider lines around the
        // middle row.
        int shadowHeight = (int) (centerY - itemHeight / 2f);
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        top.setBounds(0, 0, getWidth(), shadowHeight);
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        bottom.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottom.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                int count = viewAdapter.getItemsCount();
                // Example with itemHeight 120: dragging down 70 px gives an offset of 70, which is
                // over 60, so the wheel steps to the previous item and the offset becomes -50,
                // keeping the drawn text in place.
                while (Math.abs(scrollOffset) > itemHeight / 2f) {
                    int step = scrollOffset > 0 ? -1 : 1;
                    int next = currentItem + step;
                    // Without cycling, a step past either end drops the leftover offset, so the
                    // wheel stays pinned at that end.
                    if (!cyclic && (next < 0 || next >= count)) {
                        scrollOffset = 0;
                        break;
                    }
                    scrollOffset += step * itemHeight;
                    setCurrentItem(next);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float fromCenter = event.getY() - getHeight() / 2f;
                // A tap with no drag left over, landing outside the middle row, selects the row
                // under it: 130 px below centre with itemHeight 120 rounds to the next index.
                if (Math.abs(scrollOffset) < 1 && Math.abs(fromCenter) > itemHeight / 2f) {
                    setCurrentItem(currentItem + Math.round(fromCenter / itemHeight));
                }
            // Also reached from ACTION_UP, since that case has no break, so releasing always snaps
            // the offset back to zero.
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
