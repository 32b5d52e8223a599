/*
 * Concrete binding for activity_destroy_user_account. A static table assigns six view ids to
 * slots, the inflated tree is walked once to fill an 8-slot array, and the typed views are passed
 * up to the parent. Two container views are held privately and keep their tag strings rather than
 * having them cleared. With no variables or expressions, the rebind cycle only resets the dirty
 * flag, which is guarded by the object's lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityDestroyUserAccountBindingImpl extends ActivityDestroyUserAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots start at 2. Slot 0 is the root RelativeLayout and slot 1 is an inner LinearLayout,
        // which is found by its tag rather than by an id. Six ids plus those two give the size of
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcb_1, 2);
        sViewsWithIds.put(R.id.rcb_2, 3);
        sViewsWithIds.put(R.id.rcb_3, 4);
        sViewsWithIds.put(R.id.rcb_4, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityDestroyUserAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDestroyUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters. The input field in slot 6 comes first,
        // then the check boxes in slots 2 to 5, then the submit view in slot 7.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.REditText) bindings[6]
            , (com.ruffian.library.widget.RCheckBox) bindings[2]
            , (com.ruffian.library.widget.RCheckBox) bindings[3]
            , (com.ruffian.library.widget.RCheckBox) bindings[4]
            , (com.ruffian.library.widget.RCheckBox) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root gets a layout tag string instead of null, and the inner LinearLayout below gets
        // "binding_1".
        this.mboundView0.setTag("layout/activity_destroy_user_account_0");
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag("binding_1");
        setRootTag(root);
        // Records this binding on root, then sets the dirty bit so one rebind pass is scheduled.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never asks for a rebind.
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
