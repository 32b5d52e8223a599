/*
 * Connects an inflated view tree whose root is a LinearLayout to the view fields of
 * ActivityPayBinding. The constructor has mapBindings walk the tree into a twelve-slot array, then
 * casts each slot and passes it to the superclass. One dirty-flag word, read and written only
 * while synchronized on this instance, tracks whether a rebind is due. invalidateAll sets it and
 * asks for a rebind, hasPendingBindings tests it, and executeBindings clears it without touching
 * any view.
 */
package com.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array, starting at 1 because slot 0 holds
        // the root; R.id.ett, for example, ends up in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_layout, 1);
        sViewsWithIds.put(R.id.ett, 2);
        sViewsWithIds.put(R.id.tv_modify, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.mPayWayLayoutCheck, 5);
        sViewsWithIds.put(R.id.mButtonAliPay, 6);
        sViewsWithIds.put(R.id.mCheckBoxAli, 7);
        sViewsWithIds.put(R.id.mButtonWeChatPay, 8);
        sViewsWithIds.put(R.id.mCheckBoxWechat, 9);
        sViewsWithIds.put(R.id.mOtherPayButton, 10);
        sViewsWithIds.put(R.id.mPayButton, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root slot plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order,
        // which is why bindings[6] comes before bindings[7].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (REditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[9]
            , (RTextView) bindings[10]
            , (RTextView) bindings[11]
            , (RLinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
