/*
 * Rebuilds its children from a TagAdapter. setAdapter clears all views and adds one view per
 * position, made by the adapter's getView with this layout as parent. FlowLayout then wraps them
 * into rows.
 */
package com.module.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(viewOf(adapter, i));
        }
    }

    /**
     * Binding the adapter's type parameter here makes getItem's result fit getView's parameter,
     * which the wildcard in setAdapter cannot do.
     */
    private <T> android.view.View viewOf(TagAdapter<T> adapter, int i) {
        return adapter.getView(this, i, adapter.getItem(i));
    }
}
