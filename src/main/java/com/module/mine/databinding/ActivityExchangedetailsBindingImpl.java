/*
 * Maps the exchange details screen's views into typed fields and keeps a pending-rebind flag.
 * mapBindings fills a ten-slot array from the inflated tree, with the root LinearLayout at slot 0
 * and nine id'd views at the slots in sViewsWithIds. The private constructor reorders those slots
 * into the superclass parameter order. The three lifecycle methods share mDirtyFlags under the
 * instance lock: invalidateAll sets bit 0, hasPendingBindings tests it and executeBindings clears
 * it. The layout has no variables, so a bind pass changes no view.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityExchangedetailsBindingImpl extends ActivityExchangedetailsBinding {

    /**
     * Null: this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout order starting at 1, with nestedScrollView first. Slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.mBannerView, 2);
        sViewsWithIds.put(R.id.mGoodsName, 3);
        sViewsWithIds.put(R.id.mTextCoinNum, 4);
        sViewsWithIds.put(R.id.mGoodsDetailContainer, 5);
        sViewsWithIds.put(R.id.DefaultToolbar, 6);
        sViewsWithIds.put(R.id.mBackButton, 7);
        sViewsWithIds.put(R.id.mOnlineexpress, 8);
        sViewsWithIds.put(R.id.mStoreexpress, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExchangedetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is nine ids plus the root. The count must track the size of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExchangedetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, so the slots go 6, 7, 2, 5,
        // 3, 8, 9, 4, 1. Swapping two slots here would hand a view to the wrong field or fail a
        // cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.module.library.widget.ObserveScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag lets the binding lookup recognise the root as belonging to
        // activity_exchangedetails.
        this.mboundView0.setTag("layout/activity_exchangedetails_0");
        setRootTag(root);
        // Requests the first bind, so the flag is non-zero until executeBindings has run.
        invalidateAll();
    }

    /**
     * Assigns bit 0 and asks for a rebind. Any earlier all-ones value is replaced, but it still
     * counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0, no observed field can change, and the method always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock; nothing else is evaluated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
