/*
 * Supplies the concrete binding for the return-ship layout. A static table gives each of seven
 * view ids a slot from 1 to 7, and mapBindings fills an eight-entry array from the root view, with
 * slot 0 holding the root. The constructor casts those slots into the parent's fields. A single
 * dirty-flag word, read and written only inside synchronized blocks, records whether a binding
 * pass is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.module.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityReturnWriteShipBindingImpl extends ActivityReturnWriteShipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the bindings[] indexes in the private constructor; for
        // example, mButtonSubmit maps to 7, and bindings[7] is cast to RTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTextAddressName, 1);
        sViewsWithIds.put(R.id.mTextAddressDetail, 2);
        sViewsWithIds.put(R.id.update_address, 3);
        sViewsWithIds.put(R.id.mAddressArrowRightIcon, 4);
        sViewsWithIds.put(R.id.mTvShipName, 5);
        sViewsWithIds.put(R.id.mTvShipNo, 6);
        sViewsWithIds.put(R.id.mButtonSubmit, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReturnWriteShipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReturnWriteShipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means there are no observable objects for onFieldChange to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping has already read the root's tag, so it is cleared; setRootTag then records
        // this binding on the root so it can be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit, so 0x1L marks everything dirty; it replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which clears the flag again.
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

    /**
     * Every variable id is accepted and reported as set, yet nothing is stored, since this class
     * keeps no variable fields.
     */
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
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
