/*
 * Concrete binding for header_home. It walks the inflated tree once into an eleven-slot array,
 * using the id-to-slot table, and passes slots 1 to 10 to the parent's fields. The layout has no
 * variables or observed fields, so the dirty flag only tracks whether a rebind is pending, and
 * executeBindings clears it.
 */
package com.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.home.R;

public class HeaderHomeBindingImpl extends HeaderHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the same order in which the private constructor casts them, and
        // slot 0 is always the root LinearLayout.
        sViewsWithIds.put(R.id.mHeaderTimeToastView, 1);
        sViewsWithIds.put(R.id.mBannerView, 2);
        sViewsWithIds.put(R.id.mHeaderBtnRecyclerView, 3);
        sViewsWithIds.put(R.id.mBannerNewsView, 4);
        sViewsWithIds.put(R.id.mNewClientLL, 5);
        sViewsWithIds.put(R.id.mHeaderNewRecyclerView, 6);
        sViewsWithIds.put(R.id.mHotClientLL, 7);
        sViewsWithIds.put(R.id.mHeaderHotRecyclerView, 8);
        sViewsWithIds.put(R.id.mHeaderCaseViewTitle, 9);
        sViewsWithIds.put(R.id.mHeaderCaseView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one root plus ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the parent creates no field listeners.
        super(bindingComponent, root, 0
            , (module.mivatra.common.widget.TimeToastView) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.youth.banner.Banner) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true and nothing is stored, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views; clearing the flag ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
