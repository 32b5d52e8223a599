/*
 * Binds a YHViewModel to a layout whose RecyclerView shows the model's data list. Bit 0x1 in
 * mDirtyFlags marks a model change and bit 0x2 a full invalidation. setVm and a whole-object
 * change on the model set 0x1 and request a rebind. executeBindings clears the bits, reads
 * vm.getData() and passes it to RvCommonBindings.initRvAdapter with the item_yh row layout.
 */
package com.bratatro.wukong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratatro.wukong.BR;
import com.bratatro.wukong.R;
import com.bratatro.wukong.rv.RefreshListener;
import com.bratatro.wukong.rv.RvCommonBindings;

import java.util.List;

public class ActivityYhqBindingImpl extends ActivityYhqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header bar is found by id, in slot 2. Slots 0 and 1 hold the tagged root layout
        // and recycler view.
        sViewsWithIds.put(R.id.headBar, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public ActivityYhqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityYhqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered: slot 0, the model.
        super(bindingComponent, root, 1
            , (cn.evrevex.core.HeadBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits and forces the adapter setup on the first
                // pass.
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
        // Id 1 is the vm variable. Other ids return false.
        if (1 == variableId) {
            setVm((com.bratatro.wukong.ui.usercenter.view.YHViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bratatro.wukong.ui.usercenter.view.YHViewModel Vm) {
        // Moves the change listener from any previous model to this one at slot 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.bratatro.wukong.ui.usercenter.view.YHViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.bratatro.wukong.ui.usercenter.view.YHViewModel Vm, int fieldId) {
        // Only a BR._all change marks the model dirty. Notifications for single fields return
        // false, so the list is re-read only on a whole-object change, a new setVm or
        // invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so a change during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List vmGetData = null;
        com.bratatro.wukong.ui.usercenter.view.YHViewModel vm = mVm;

        // Both bits fall in mask 0x3. A null model gives a null list.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read vm.getData()
                    vmGetData = ((vm != null) ? vm.getData() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The recycler view, the item_yh layout and the current list are passed in, with nulls
            // in the remaining slots. This runs again on every model change or invalidation, each
            // time with the list getData returns then.
            RvCommonBindings.initRvAdapter(this.recyclerView, 1, (GridLayoutManager.SpanSizeLookup) null, R.layout.item_yh, (List) null, vmGetData, (RefreshListener) null, (View) null, (List) null, (View) null, (List) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
