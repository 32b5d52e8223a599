/*
 * Binds the order-detail top status layout. The constructor has mapBindings fill an eight-slot
 * array in one pass over the tree and keeps slot 0 as the root LinearLayout. Slots 1 to 7 go to
 * the superclass as the countdown view, its layout, the status image, the status layout and three
 * text views. A long of dirty flags, locked on the instance, marks whether a rebind is pending:
 * invalidateAll raises it and requests a rebind, and executeBindings lowers it.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class IncludeOrderDetailTopStatusViewBindingImpl extends IncludeOrderDetailTopStatusViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here fix the casts in the private constructor: R.id.mCountDownView at 1 is
        // read back as bindings[1] and cast to CountdownView, so a renumbered entry would cast the
        // wrong view.
        sViewsWithIds.put(R.id.mCountDownView, 1);
        sViewsWithIds.put(R.id.mCountdownLayout, 2);
        sViewsWithIds.put(R.id.mOrderStatusImg, 3);
        sViewsWithIds.put(R.id.mStatusLayout, 4);
        sViewsWithIds.put(R.id.mTextOrderStatus, 5);
        sViewsWithIds.put(R.id.mTvCountdownSuffix, 6);
        sViewsWithIds.put(R.id.mTvOrderStatusBottom, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeOrderDetailTopStatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids above; it must be larger than the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeOrderDetailTopStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.iwgang.countdownview.CountdownView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag mapBindings used to find this view; setRootTag then records this
        // binding on root so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
