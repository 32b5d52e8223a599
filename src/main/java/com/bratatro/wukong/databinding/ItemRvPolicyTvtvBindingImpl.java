/*
 * Shows a policy item's title and value in two text views. setVm stores the item and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then takes and
 * clears the bits under the instance lock, reads both fields from the item and passes them to
 * setBindText. A null item leaves both strings null, and both are still passed on.
 */
package com.bratatro.wukong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvPolicyTvtvBindingImpl extends ItemRvPolicyTvtvBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * 0x1 marks a new vm and 0x2 a full rebind; -1 keeps everything dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ItemRvPolicyTvtvBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvPolicyTvtvBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 alone is enough to make executeBindings
                // refresh both texts.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one; other ids return false, and a value that is not a
        // MyPolicyBean.Data fails the cast.
        if (1 == variableId) {
            setVm((com.bratatro.wukong.ui.main.model.MyPolicyBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bratatro.wukong.ui.main.model.MyPolicyBean.Data Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses means the change is
            // either seen by a running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared at once so changes made during this pass stay pending for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmValue = null;
        com.bratatro.wukong.ui.main.model.MyPolicyBean.Data vm = mVm;
        java.lang.String vmTitle = null;

        // Both bits are tested together, so a new vm and a full rebind both re-read the fields.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                    // read vm.value
                    vmValue = vm.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Title goes to the first text view and value to the second.
            com.bratatro.wukong.bind.CommonBindings.setBindText(this.mboundView1, vmTitle);
            com.bratatro.wukong.bind.CommonBindings.setBindText(this.mboundView2, vmValue);
        }
    }
}
