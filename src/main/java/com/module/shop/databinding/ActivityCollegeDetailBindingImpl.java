/*
 * Completes the college detail binding by walking the inflated tree once and placing the root and
 * every view listed in sViewsWithIds into an array slot. The private constructor then casts those
 * slots into the fields. No variables or observable fields are bound, so the dirty flag only
 * records whether a rebind was requested: invalidateAll sets it to 0x1 and executeBindings clears
 * it without touching any view.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityCollegeDetailBindingImpl extends ActivityCollegeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The twelve ids take slots 1 through 12 and slot 0 is the root, giving the 13 slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mItemConvert, 1);
        sViewsWithIds.put(R.id.iv_goods, 2);
        sViewsWithIds.put(R.id.good_name, 3);
        sViewsWithIds.put(R.id.mAttributesName, 4);
        sViewsWithIds.put(R.id.goods_price_text, 5);
        sViewsWithIds.put(R.id.goods_old_text, 6);
        sViewsWithIds.put(R.id.mIvCollegeStatus, 7);
        sViewsWithIds.put(R.id.mTvCollegeStatus, 8);
        sViewsWithIds.put(R.id.mCountDownView, 9);
        sViewsWithIds.put(R.id.mGroupRecyclerView, 10);
        sViewsWithIds.put(R.id.mButtonSendFriend, 11);
        sViewsWithIds.put(R.id.mGoodsRecycler, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCollegeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCollegeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the indices above rather than in sequence. goodName comes from slot
        // 3 because R.id.good_name was put at 3, and mGoodsRecycler comes from slot 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (cn.iwgang.countdownview.CountdownView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag and records this binding on the root through setRootTag
        // before the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set starting value, leaving only bit 0x1 as the pending
                // marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings next runs, because
            // invalidateAll leaves the flag at 0x1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
