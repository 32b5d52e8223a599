/*
 * Creates the concrete binding for fragment_old_appoint_detail, which holds view references and no
 * bound variables. The public constructor collects thirteen slots with mapBindings. The private
 * one casts them into the superclass in its parameter order, clears the layout tag on the root,
 * records this binding on the root and marks it dirty. A rebind then only resets mDirtyFlags, so
 * hasPendingBindings turns false without any view changing.
 */
package com.business.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.business.appointment.R;

/**
 * Binding with no variables. It holds view references only, so a rebind never changes a view.
 */
public class FragmentOldAppointDetailBindingImpl extends FragmentOldAppointDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // mTopViewContainer takes slot 3 here, so the TextViews sit one slot later than in
        // FragmentAppointmentDetailBindingImpl: tv_name is 4, not 3.
        sViewsWithIds.put(R.id.mPageTitleBar, 1);
        sViewsWithIds.put(R.id.mRefreshView, 2);
        sViewsWithIds.put(R.id.mTopViewContainer, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.tv_tel, 7);
        sViewsWithIds.put(R.id.tv_goover, 8);
        sViewsWithIds.put(R.id.mAcneAvatar, 9);
        sViewsWithIds.put(R.id.mTextAcneName, 10);
        sViewsWithIds.put(R.id.tv_order_title, 11);
        sViewsWithIds.put(R.id.mRecyclerViewOrder, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOldAppointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve ids at 1 to 12, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOldAppointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class; slot 3 is cast to LinearLayout for
        // mTopViewContainer and slot 9 to RImageView for mAcneAvatar.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[9]
            , (com.module.base.ui.titlebar.ActionTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 over its all-ones initial value and asks for the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means invalidateAll has run since the last executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
