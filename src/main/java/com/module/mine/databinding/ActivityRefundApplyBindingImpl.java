/*
 * Finds the nineteen views with ids in R.layout.activity_refund_apply and passes them to
 * ActivityRefundApplyBinding; the layout has no variables or expressions. The constructor maps the
 * tree into a twenty-slot array, tags the root and marks the binding dirty. After that,
 * executeBindings only clears mDirtyFlags, the one field that invalidateAll sets and
 * hasPendingBindings reads under the instance lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityRefundApplyBindingImpl extends ActivityRefundApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids hold slots 1 to 19 in alphabetical order, and slot 0 is the root. A new id needs
        // its own slot and a larger array size in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelAccountName, 1);
        sViewsWithIds.put(R.id.labelCardName, 2);
        sViewsWithIds.put(R.id.labelCardNumber, 3);
        sViewsWithIds.put(R.id.labelPayDetail, 4);
        sViewsWithIds.put(R.id.labelPayNumber, 5);
        sViewsWithIds.put(R.id.labelRefundReason, 6);
        sViewsWithIds.put(R.id.labelReturnBounds, 7);
        sViewsWithIds.put(R.id.llCardName, 8);
        sViewsWithIds.put(R.id.llCardNumber, 9);
        sViewsWithIds.put(R.id.llPayDetail, 10);
        sViewsWithIds.put(R.id.llRefundReason, 11);
        sViewsWithIds.put(R.id.mButtonSubmit, 12);
        sViewsWithIds.put(R.id.mEditReturnReasonDetail, 13);
        sViewsWithIds.put(R.id.tvAccountName, 14);
        sViewsWithIds.put(R.id.tvCardName, 15);
        sViewsWithIds.put(R.id.tvCardNumber, 16);
        sViewsWithIds.put(R.id.tvPayDetail, 17);
        sViewsWithIds.put(R.id.tvRefundReason, 18);
        sViewsWithIds.put(R.id.tvReturnBounds, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 covers the root in slot 0 plus the nineteen mapped ids; a slot number of 20 or
        // more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRefundApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches field-name order here, so the arguments run from bindings[1] through
        // bindings[19] in sequence: seven TextView labels, four RelativeLayout rows, the RTextView
        // submit view, the REditText, three EditTexts and three more TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (com.ruffian.library.widget.REditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the layout's root LinearLayout, which is kept privately rather than passed to
        // the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/activity_refund_apply_0");
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules a rebind; executeBindings then just clears the bit.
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
        // There are no variables, so any id is reported as set and nothing is stored.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
