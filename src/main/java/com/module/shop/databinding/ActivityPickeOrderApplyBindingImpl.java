/*
 * Builds the order apply binding from its inflated tree. The id table gives each of the fifteen
 * named views a slot from 1 to 15, and mapBindings fills a 16-entry array. The private constructor
 * casts each slot to its field type, in the same order the parent constructor declares them. There
 * are no variables, so the rebind cycle only moves mDirtyFlags from set to cleared.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityPickeOrderApplyBindingImpl extends ActivityPickeOrderApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the cast order in the constructor below. For example, slot 9
        // becomes mEditReturnReasonDetail as an EditText, so swapping two ids here would cast the
        // wrong view.
        sViewsWithIds.put(R.id.labelAccountName, 1);
        sViewsWithIds.put(R.id.labelAliNumber, 2);
        sViewsWithIds.put(R.id.labelCardName, 3);
        sViewsWithIds.put(R.id.labelCardNumber, 4);
        sViewsWithIds.put(R.id.llAliNumber, 5);
        sViewsWithIds.put(R.id.llCardName, 6);
        sViewsWithIds.put(R.id.llCardNumber, 7);
        sViewsWithIds.put(R.id.mButtonSubmit, 8);
        sViewsWithIds.put(R.id.mEditReturnReasonDetail, 9);
        sViewsWithIds.put(R.id.tvAccountName, 10);
        sViewsWithIds.put(R.id.tvAliNumber, 11);
        sViewsWithIds.put(R.id.tvCardName, 12);
        sViewsWithIds.put(R.id.tvCardNumber, 13);
        sViewsWithIds.put(R.id.tvReturnBounds, 14);
        sViewsWithIds.put(R.id.tvReturnWay, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPickeOrderApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 entries: the root at slot 0 plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPickeOrderApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag after mapBindings has used it; setRootTag then records
        // this binding on the root so it can be looked up from the view.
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
        // The switch has no cases because no observable fields are bound, so every change report
        // returns false and nothing is marked dirty.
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
