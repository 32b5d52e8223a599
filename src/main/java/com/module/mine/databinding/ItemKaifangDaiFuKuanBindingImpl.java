/*
 * Concrete binding for item_kaifang_dai_fu_kuan. A single mapBindings pass collects eleven slots:
 * the root plus ten id-bearing views. The constructor reorders those slots into the parent's
 * parameter list, tags the root and schedules one bind. The dirty-flag methods share mDirtyFlags
 * under the instance lock. Since the layout has no variables or expressions, a bind only clears
 * the flags.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ItemKaifangDaiFuKuanBindingImpl extends ItemKaifangDaiFuKuanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table in layout order, from ll_alllayout at 1 to tv_more at 10; slot 0 is left
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_alllayout, 1);
        sViewsWithIds.put(R.id.tv_time_and_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_dai_fu, 4);
        sViewsWithIds.put(R.id.rv_detail_bottom, 5);
        sViewsWithIds.put(R.id.lly_bottom, 6);
        sViewsWithIds.put(R.id.lly_ming_xi, 7);
        sViewsWithIds.put(R.id.tv_dai_fu_ming_xi, 8);
        sViewsWithIds.put(R.id.tv_fkm, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemKaifangDaiFuKuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: one root plus the ten entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemKaifangDaiFuKuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: llAlllayout is slot 1 and
        // comes first, while tvPrice is slot 3 and comes ninth. Zero local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, kept privately because it has no id of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag ties the root view to this layout, which the library uses when it finds the
        // binding for the view.
        this.mboundView0.setTag("layout/item_kaifang_dai_fu_kuan_0");
        setRootTag(root);
        // Last step: it replaces the all-ones field initializer with 0x1 and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables; true is returned for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so none of the ten views is updated; only the flags are cleared.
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
