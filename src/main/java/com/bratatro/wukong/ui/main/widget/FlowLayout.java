/*
 * A ViewGroup that turns a list of id and name items into padded text tags, placed left to right
 * and wrapped into rows with an 8dp gap between tags and between rows. Tapping a tag toggles its
 * selected state and swaps its background. items keeps the beans in the same order as the child
 * views, so index i of items describes child i. setSelectViewByIds and getSelectedView rely on
 * that pairing, and setChildViews must come first. onMeasure and onLayout run the same wrapping
 * walk, one to size the group and one to place the children.
 */
package com.bratatro.wukong.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.usercenter.model.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping rows of selectable tags; the selection is read and restored as comma-joined ids.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Parallel to the children: entry i is the bean behind child view i, and both are reset
     * together in setChildViews.
     */
    private final List<DataBean> items = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildViews(List<DataBean> list) {
        removeAllViews();
        items.clear();
        items.addAll(list);
        // 8dp in pixels; at density 2.0 this gives 16px side padding and 8px top and bottom
        // padding.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (DataBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getName());
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setBackgroundResource(R.drawable.ccc_shape);
            // Each tap flips the tag between selected and unselected and updates its background to
            // match.
            tv.setOnClickListener(v -> select(v, !v.isSelected()));
            addView(tv);
        }
    }

    private void select(View v, boolean selected) {
        v.setSelected(selected);
        v.setBackgroundResource(selected ? R.drawable.f8f8f8_shape : R.drawable.ccc_shape);
    }

    /** Selects the tags whose ids are in the comma-joined list. */
    public void setSelectViewByIds(String ids) {
        // Ids are compared by exact string match. For example, "3,5" selects the tags with ids "3"
        // and "5", while " 5" with a leading space would not match "5".
        List<String> list = java.util.Arrays.asList(ids.split(","));
        for (int i = 0; i < items.size(); i++) {
            // Every tag is set, so tags whose ids are not in the list are deselected as well.
            select(getChildAt(i), list.contains(items.get(i).getId()));
        }
    }

    /** The selected tags' ids joined by commas, "" when none. */
    public String getSelectedView() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // A comma is added only once the builder already holds an id. For example, tags with
            // ids "a" and "c" selected gives "a,c".
            if (getChildAt(i).isSelected()) b.append(b.length() > 0 ? "," : "").append(items.get(i).getId());
        }
        return b.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // gap is the same 8dp value onLayout uses, so the measured rows match the placed rows.
        int x = 0, y = 0, rowHeight = 0, gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps when it would pass the right edge, but never when it is first in its row
            // (x is 0). A tag wider than the group therefore still gets a row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                // With width 300, gap 16 and tags 120 wide, the first tag sits at x 0 and the
                // second at 136. The third would end at 392, past 300, so it starts a new row at y
                // = rowHeight + 16.
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // The gap follows every tag, but the wrap test does not count the trailing gap, so a
            // tag may end flush with the right edge.
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is always the spec's size. Height is the top of the last row plus its tallest tag,
        // and resolveSize fits it to the parent's height spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same walk as onMeasure, but against the actual width r - l; child coordinates are
        // relative to this group.
        int width = r - l, x = 0, y = 0, rowHeight = 0, gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Tags are top-aligned within their row, so a shorter tag sits at the row's top edge.
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
