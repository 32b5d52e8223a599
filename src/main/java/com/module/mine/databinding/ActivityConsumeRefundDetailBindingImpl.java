/*
 * Concrete binding for activity_consume_refund_detail that binds no data expressions. A static
 * table assigns each view id a slot. The public constructor lets mapBindings fill a 34-slot array
 * from the inflated tree, and the private one passes the slots to the abstract parent in that
 * class's field order. The root is tagged, and invalidateAll schedules one rebind, whose
 * executeBindings only clears the dirty flags. mDirtyFlags is read and written by invalidateAll,
 * hasPendingBindings and executeBindings under this object's lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.mine.R;

public class ActivityConsumeRefundDetailBindingImpl extends ActivityConsumeRefundDetailBinding  {

    /**
     * There are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot. The 33 ids fill slots 1 to 33, and slot 0 is kept for the root
     * LinearLayout. The id R.id.mViewStep2_2 feeds the field mViewStep22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mImageStep1, 1);
        sViewsWithIds.put(R.id.mViewStep1, 2);
        sViewsWithIds.put(R.id.mViewStep2, 3);
        sViewsWithIds.put(R.id.mImageStep2, 4);
        sViewsWithIds.put(R.id.mViewStep2_2, 5);
        sViewsWithIds.put(R.id.mViewStep3, 6);
        sViewsWithIds.put(R.id.mImageStep3, 7);
        sViewsWithIds.put(R.id.mTvDate1, 8);
        sViewsWithIds.put(R.id.mTvDate2, 9);
        sViewsWithIds.put(R.id.mTvDate3, 10);
        sViewsWithIds.put(R.id.mReturnGoodsLL, 11);
        sViewsWithIds.put(R.id.mItemConvert, 12);
        sViewsWithIds.put(R.id.iv_goods, 13);
        sViewsWithIds.put(R.id.good_name, 14);
        sViewsWithIds.put(R.id.mAttributesName, 15);
        sViewsWithIds.put(R.id.goods_price_text, 16);
        sViewsWithIds.put(R.id.goods_num_text, 17);
        sViewsWithIds.put(R.id.ll_refund_reason, 18);
        sViewsWithIds.put(R.id.label_refund_reason, 19);
        sViewsWithIds.put(R.id.tv_refund_reason, 20);
        sViewsWithIds.put(R.id.label_return_bounds, 21);
        sViewsWithIds.put(R.id.tv_return_bounds, 22);
        sViewsWithIds.put(R.id.label_account_name, 23);
        sViewsWithIds.put(R.id.tv_account_name, 24);
        sViewsWithIds.put(R.id.ll_card_name, 25);
        sViewsWithIds.put(R.id.label_card_name, 26);
        sViewsWithIds.put(R.id.tv_card_name, 27);
        sViewsWithIds.put(R.id.ll_card_number, 28);
        sViewsWithIds.put(R.id.label_card_number, 29);
        sViewsWithIds.put(R.id.tv_card_number, 30);
        sViewsWithIds.put(R.id.ll_remark, 31);
        sViewsWithIds.put(R.id.label_remark, 32);
        sViewsWithIds.put(R.id.edit_remark, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array has 34 slots: the 33 table ids plus the root. For example, R.id.edit_remark is put
     * in slot 33, which the private constructor passes first, so it becomes editRemark.
     */
    public ActivityConsumeRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots in the parent's alphabetical parameter order, not slot order. For example, slot
     * 1 (mImageStep1) is the 17th view argument. A field count of 0 means no observable is
     * watched.
     */
    private ActivityConsumeRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.ruffian.library.widget.RImageView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root, kept privately; callers get it through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag once mapBindings has used it. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind pass.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the single bit 0x1, since no variables exist.
     * requestRebind defers executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings first runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a field change never reaches this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a rebind only resets mDirtyFlags to 0 under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
