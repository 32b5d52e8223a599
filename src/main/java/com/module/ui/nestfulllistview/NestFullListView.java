/*
 * Turns an adapter's whole data list into child views in one pass. setAdapter drops all current
 * children, inflates the item layout once per data item, lets onBind fill it through a new
 * NestFullViewHolder, and appends it. Nothing is recycled, so each item exists as a view at the
 * same time.
 */
package com.module.ui.nestfulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows every item of its adapter at once (for lists nested in scrolling lists).
 */
public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(NestFullListViewAdapter<T> adapter) {
        removeAllViews();
        // A null adapter or null data leaves the layout empty.
        if (adapter == null || adapter.getDatas() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // Passing this as parent with attachToRoot false gives the item LinearLayout params
            // from its XML root without adding it before addView does.
            View item = inflater.inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, adapter.getDatas().get(i), new NestFullViewHolder(item));
            addView(item);
        }
    }
}
