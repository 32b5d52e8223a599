/*
 * Implements the skin service confirm binding. The static table gives each of the twenty-three
 * view ids a slot from 1 to 23, and mapBindings fills a twenty-four-slot array from the inflated
 * root. The private constructor casts every slot to its field's type, in the superclass's
 * alphabetical parameter order. Pending state is a long guarded by a lock on this: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings just clears it
 * because there are no variables or expressions.
 */
package module.mivatra.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.mivatra.common.R;

public class ActivitySkinServiceConfirmBindingImpl extends ActivitySkinServiceConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order in which the ids are registered, starting at 1 because slot 0
        // holds the root LinearLayout; renumbering one requires changing the matching bindings[]
        // index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRefreshView, 1);
        sViewsWithIds.put(R.id.con_top_view, 2);
        sViewsWithIds.put(R.id.label_1, 3);
        sViewsWithIds.put(R.id.tv_begin_date, 4);
        sViewsWithIds.put(R.id.view_line1, 5);
        sViewsWithIds.put(R.id.label_current_shop, 6);
        sViewsWithIds.put(R.id.tv_current_shop, 7);
        sViewsWithIds.put(R.id.view_line2, 8);
        sViewsWithIds.put(R.id.label_therapist_name, 9);
        sViewsWithIds.put(R.id.tv_therapist_name, 10);
        sViewsWithIds.put(R.id.tv_division1, 11);
        sViewsWithIds.put(R.id.tv_detail_begin_date, 12);
        sViewsWithIds.put(R.id.tv_detail_date_hour, 13);
        sViewsWithIds.put(R.id.tv_detail_begin_date_point, 14);
        sViewsWithIds.put(R.id.tv_detail_date_min, 15);
        sViewsWithIds.put(R.id.tips_confirm, 16);
        sViewsWithIds.put(R.id.view_line_detail, 17);
        sViewsWithIds.put(R.id.lebel_detail, 18);
        sViewsWithIds.put(R.id.proRecycler, 19);
        sViewsWithIds.put(R.id.iv_confirm, 20);
        sViewsWithIds.put(R.id.ll_again_button, 21);
        sViewsWithIds.put(R.id.mCancelButton, 22);
        sViewsWithIds.put(R.id.mConfirmButton, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySkinServiceConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the twenty-three mapped ids, the highest being 23 for
        // mConfirmButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySkinServiceConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor, not slot order: conTopView is slot 2,
        // ivConfirm slot 20, label1 slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.ruffian.library.widget.RView) bindings[5]
            , (com.ruffian.library.widget.RView) bindings[8]
            , (com.ruffian.library.widget.RView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with flag 1 until the scheduled executeBindings resets it to
        // 0.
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
                // Any nonzero value counts, including the all-bits-set initial value before the
                // constructor's invalidateAll replaces it with 1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored, since this binding has no variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the superclass was given a
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset and no view is touched, so a rebind leaves the views' current
            // content as it is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
