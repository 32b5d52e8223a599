/*
 * Wraps one inflated item view for onBind and remembers findViewById results by id in a
 * SparseArray.
 */
package com.module.ui.nestfulllistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one item view of a NestFullListView and caches its child lookups.
 */
public class NestFullViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public NestFullViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A view is looked up once and then served from the cache. If findViewById finds nothing,
        // the stored null makes get return null, so the lookup repeats on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The caller's target type decides the cast, so a mismatch throws ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        // The view with this id is assumed to be a TextView.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
