/*
 * Binds header_answer_detail, a LinearLayout root holding nine views, with no variables. The
 * public constructor maps the views once through mapBindings. The private constructor casts each
 * slot to its view type for HeaderAnswerDetailBinding, tags the root and marks the binding dirty.
 * A rebind only resets mDirtyFlags, because no views are filled from data here.
 */
package com.module.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public class HeaderAnswerDetailBindingImpl extends HeaderAnswerDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.XUseraVatar, 1);
        sViewsWithIds.put(R.id.xName, 2);
        sViewsWithIds.put(R.id.XTimeAgo, 3);
        sViewsWithIds.put(R.id.xContent, 4);
        sViewsWithIds.put(R.id.mRecyclerFeedback, 5);
        sViewsWithIds.put(R.id.mVideoPlayer, 6);
        sViewsWithIds.put(R.id.XViewNum, 7);
        sViewsWithIds.put(R.id.XReplyNum, 8);
        // comments_num fills slot 9, which becomes the commentsNum field.
        sViewsWithIds.put(R.id.comments_num, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderAnswerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderAnswerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that sViewsWithIds gives the id; a swapped slot would fail
        // the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.module.ui.player.GoodsDetailBannerPlayer) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag mapBindings read; setRootTag then stores this binding so it can be
        // looked up from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough, since no variables are bound; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are set, so the rebind only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
