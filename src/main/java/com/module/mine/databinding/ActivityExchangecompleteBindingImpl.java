/*
 * Maps the exchange-complete screen's views into typed fields and keeps a one-bit pending-rebind
 * flag. mapBindings walks the inflated tree into a 19-slot array: slot 0 holds the root
 * LinearLayout and slots 1–18 hold the ids listed in sViewsWithIds. The private constructor casts
 * each slot to its widget type and passes it to the superclass. That includes a CountdownView from
 * the cn.iwgang.countdownview library and a NestedScrollView. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the instance lock. No variables are bound, so the
 * flag only records whether a bind pass is due.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityExchangecompleteBindingImpl extends ActivityExchangecompleteBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the alphabetical order of the ids, from btnCancel at 1 to tvStatus
        // at 18. The constructor's casts depend on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        // The snake_case id btn_remind_deliver_goods takes slot 2, which the constructor passes as
        // the second Button argument.
        sViewsWithIds.put(R.id.btn_remind_deliver_goods, 2);
        sViewsWithIds.put(R.id.buttonLl, 3);
        sViewsWithIds.put(R.id.ivChangeStatus, 4);
        sViewsWithIds.put(R.id.ivImg, 5);
        // Slot 6 must hold a cn.iwgang.countdownview.CountdownView, or the cast in the private
        // constructor throws ClassCastException.
        sViewsWithIds.put(R.id.mCountDownView, 6);
        sViewsWithIds.put(R.id.mCountdownLayout, 7);
        sViewsWithIds.put(R.id.mCountdownSuffix, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.tvAddressDetail, 10);
        sViewsWithIds.put(R.id.tvAddressName, 11);
        sViewsWithIds.put(R.id.tvChangeStatus, 12);
        sViewsWithIds.put(R.id.tvCoin, 13);
        sViewsWithIds.put(R.id.tvDes, 14);
        sViewsWithIds.put(R.id.tvGoodsStatus, 15);
        sViewsWithIds.put(R.id.tvOrderNum, 16);
        sViewsWithIds.put(R.id.tvOrderTime, 17);
        sViewsWithIds.put(R.id.tvStatus, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExchangecompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is eighteen id'd views plus the root at slot 0. Any new id in sViewsWithIds needs
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExchangecompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots happen to be passed in ascending order (1 to 18), because both the id table
        // and the superclass parameters are alphabetical. The leading 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (cn.iwgang.countdownview.CountdownView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is filled from the root even though the root has no id in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This tag identifies the root as the top view of activity_exchangecomplete for the
        // binding lookup.
        this.mboundView0.setTag("layout/activity_exchangecomplete_0");
        setRootTag(root);
        // Schedules the first bind pass, so pending bindings stay true until executeBindings
        // clears the flag.
        invalidateAll();
    }

    /**
     * The field starts with all 64 bits set, and this narrows it to bit 0. Either value is
     * non-zero, so hasPendingBindings reports true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag inside the lock so that a concurrent invalidateAll or executeBindings is seen
     * in full.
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
     * Returns true for every id and keeps nothing, because the screen declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field listeners are registered, since the local field count is 0. Returning false means
     * no rebind is ever asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bind pass only resets the flag to 0 under the lock.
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
