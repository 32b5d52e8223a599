/*
 * Wraps one row view for a RecyclerView adapter. getView finds a child by id the first time it is
 * asked for and keeps it in a SparseArray. Every setter reaches its view through getView and
 * returns the holder, so calls can be chained.
 */
package cn.evrevex.core.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Row holder that looks each view up once and offers chained setters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to child view. It lives as long as the holder, so a holder reused for
     * other data still skips the search.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id yields null. The null is stored, but SparseArray.get also returns null
            // for an absent key, so that id is searched again on each call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment rather than here.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * An id that belongs to a view other than a TextView throws ClassCastException. An id not in
     * the row throws NullPointerException.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** VISIBLE or INVISIBLE (the view keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
