/*
 * Connects the order-detail layout to its binding fields. A static table maps each view id to a
 * slot, mapBindings fills a 34-slot array from the inflated tree, and the private constructor
 * casts each slot to its view type and passes it to the parent constructor. Nothing is bound from
 * variables or observable fields, so a binding pass only clears a dirty-flag bitmask. That bitmask
 * starts with every bit set, invalidateAll resets it to one bit, and executeBindings clears it.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityAllorderDetailBindingImpl extends ActivityAllorderDetailBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // R.id.tvPrice lands in slot 28 and is passed as the twenty-eighth view argument. Slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBuycarWaitorderActivity, 1);
        sViewsWithIds.put(R.id.llBuycarWaitorderMember, 2);
        sViewsWithIds.put(R.id.llCenterTitle, 3);
        sViewsWithIds.put(R.id.llCouponPrice, 4);
        sViewsWithIds.put(R.id.llDebtLayout, 5);
        sViewsWithIds.put(R.id.llDebtPrice, 6);
        sViewsWithIds.put(R.id.llFinancerefundflagLayout, 7);
        sViewsWithIds.put(R.id.llOpenorderName, 8);
        sViewsWithIds.put(R.id.llTopay, 9);
        sViewsWithIds.put(R.id.llWaitPay, 10);
        sViewsWithIds.put(R.id.llyBottom, 11);
        sViewsWithIds.put(R.id.mRefreshView, 12);
        sViewsWithIds.put(R.id.rvGoodsRecycler, 13);
        sViewsWithIds.put(R.id.tvActivity, 14);
        sViewsWithIds.put(R.id.tvCaiwuRemark, 15);
        sViewsWithIds.put(R.id.tvCouponPrice, 16);
        sViewsWithIds.put(R.id.tvCouponStatus, 17);
        sViewsWithIds.put(R.id.tvCreateOrderName, 18);
        sViewsWithIds.put(R.id.tvCreateOrderTime, 19);
        sViewsWithIds.put(R.id.tvDebtPrice, 20);
        sViewsWithIds.put(R.id.tvDebtRemark, 21);
        sViewsWithIds.put(R.id.tvDiscountPrice, 22);
        sViewsWithIds.put(R.id.tvMemberName, 23);
        sViewsWithIds.put(R.id.tvMemberPrice, 24);
        sViewsWithIds.put(R.id.tvOpenorderName, 25);
        sViewsWithIds.put(R.id.tvOpenorderTitle, 26);
        sViewsWithIds.put(R.id.tvOrderId, 27);
        sViewsWithIds.put(R.id.tvPrice, 28);
        sViewsWithIds.put(R.id.tvQfkm, 29);
        sViewsWithIds.put(R.id.tvTitleLeft, 30);
        sViewsWithIds.put(R.id.tvTopay, 31);
        sViewsWithIds.put(R.id.tvWaitPay, 32);
        sViewsWithIds.put(R.id.tvZongjiPrice, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllorderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 covers the root plus the 33 ids mapped above, so it must reach at least the
        // highest slot, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityAllorderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The arguments follow the parent
        // constructor's order, which for this layout is the same as slot order 1 to 33.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.ruffian.library.widget.RTextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // The root LinearLayout sits in slot 0 and has no public field. It is tagged with the
        // layout key so the view can be matched back to this layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/activity_allorder_detail_0");
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidateAll may run on any thread while a binding
        // pass clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: the id and value are ignored and true is returned for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
