/*
 * Concrete binding for fragment_shop_order. mapBindings fills three slots: the root LinearLayout
 * in slot 0, the refresh layout in slot 1 and the recycler in slot 2. The constructor passes the
 * last two to the parent, keeps the root privately, tags it and requests a first pass. Nothing is
 * observed or stored as a variable, so binding passes only clear mDirtyFlags under the instance
 * lock.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class FragmentShopOrderBindingImpl extends FragmentShopOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRefreshView, 1);
        // The recycler takes index 2 here but is the first view argument to the superclass. Slot
        // numbers and parameter order are independent.
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentShopOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShopOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root has no id entry and no parent field, so it is held here as rootLayout.
        LinearLayout local0 = (LinearLayout) bindings[0];
        this.rootLayout = local0;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The pass requested here only resets mDirtyFlags, since there are no expressions to
        // apply.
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
            // Every id is accepted and dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
