/*
 * Binds the root LinearLayout of the appointment detail layout and its thirteen id-carrying views
 * to typed fields, and otherwise keeps only the bookkeeping of a rebind. The public constructor
 * asks mapBindings for a 14-slot array, and the private one casts each slot into the superclass
 * fields. invalidateAll then marks the binding dirty and requests a rebind. executeBindings later
 * clears the dirty flag without touching any view, so hasPendingBindings is true only between
 * those two calls.
 */
package com.business.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.business.appointment.R;

/**
 * Binding with no variables. It holds view references only, so a rebind never changes a view.
 */
public class FragmentAppointmentDetailBindingImpl extends FragmentAppointmentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.mPageTitleBar takes slot 1 and R.id.btn_confirm2 takes slot 13, so with the root
        // counted the array given to mapBindings needs 14 entries.
        sViewsWithIds.put(R.id.mPageTitleBar, 1);
        sViewsWithIds.put(R.id.mRefreshView, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.tv_tel, 6);
        sViewsWithIds.put(R.id.tv_goover, 7);
        sViewsWithIds.put(R.id.mAcneAvatar, 8);
        sViewsWithIds.put(R.id.mTextAcneName, 9);
        sViewsWithIds.put(R.id.mProgressView, 10);
        sViewsWithIds.put(R.id.ll_btns, 11);
        sViewsWithIds.put(R.id.btn_confirm1, 12);
        sViewsWithIds.put(R.id.btn_confirm2, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAppointmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills one slot for each id in sViewsWithIds, plus
        // slot 0 for the root; 14 is 13 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in the superclass constructor's parameter order, which is alphabetical by
        // field, not in slot order: bindings[12], the btn_confirm1 slot, comes first. A cast that
        // does not match the view's real class fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (com.module.base.ui.titlebar.ActionTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, the layout/…_0 value that a mapper matches when choosing a
        // binding class, as DataBinderMapperImpl does.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds all ones from its initializer; invalidateAll narrows it to 1 and
        // schedules the first pass.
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
