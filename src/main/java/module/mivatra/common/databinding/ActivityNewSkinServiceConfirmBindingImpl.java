/*
 * Implements the new skin service confirm binding. A static table assigns the ten view ids slots 1
 * to 10, and mapBindings fills an eleven-slot array from the inflated hierarchy. The private
 * constructor casts each slot into the matching typed field before marking the binding dirty.
 * Dirty state is a long read and written under a lock on this; since no variables or observable
 * fields exist, executeBindings simply clears it.
 */
package module.mivatra.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.mivatra.common.R;

public class ActivityNewSkinServiceConfirmBindingImpl extends ActivityNewSkinServiceConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the bindings[] indices used in the private constructor; slot 0
        // is left for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRefreshView, 1);
        sViewsWithIds.put(R.id.progress_recycler, 2);
        sViewsWithIds.put(R.id.view_line_detail, 3);
        sViewsWithIds.put(R.id.lebel_detail, 4);
        sViewsWithIds.put(R.id.tv_line1, 5);
        sViewsWithIds.put(R.id.tv_line2, 6);
        sViewsWithIds.put(R.id.tv_line3, 7);
        sViewsWithIds.put(R.id.tv_line4, 8);
        sViewsWithIds.put(R.id.ll_again_button, 9);
        sViewsWithIds.put(R.id.mConfirmButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewSkinServiceConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus the ten mapped ids; a smaller count would leave no room for
        // slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewSkinServiceConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and the views cast from their slots, in the superclass's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.module.library.utils.MergeTextView) bindings[5]
            , (com.module.library.utils.MergeTextView) bindings[6]
            , (com.module.library.utils.MergeTextView) bindings[7]
            , (com.module.library.utils.MergeTextView) bindings[8]
            , (com.ruffian.library.widget.RView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, so the pending state clears once executeBindings runs.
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
        // Accepts any id and value without storing it, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported as changed.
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
