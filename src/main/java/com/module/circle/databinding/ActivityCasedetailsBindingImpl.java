/*
 * Concrete binding for activity_casedetails. mapBindings walks the inflated tree into an
 * eight-slot array guided by sViewsWithIds. The private constructor casts slots 1 to 7 into the
 * parent's fields and keeps slot 0 as the root LinearLayout. No expressions are bound, so the
 * rebind cycle only sets the dirty flag to 1 and clears it to 0.
 */
package com.module.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public class ActivityCasedetailsBindingImpl extends ActivityCasedetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order listed here, from 1 for the banner to 7 for XAttentionNum. The
        // constructor's casts use the same numbers, so both must change together.
        sViewsWithIds.put(R.id.mBannerView, 1);
        sViewsWithIds.put(R.id.mCaseVideoPlayer, 2);
        sViewsWithIds.put(R.id.mBottomLL, 3);
        sViewsWithIds.put(R.id.XDiseaseType, 4);
        sViewsWithIds.put(R.id.XContent, 5);
        sViewsWithIds.put(R.id.XLikeNum, 6);
        sViewsWithIds.put(R.id.XAttentionNum, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCasedetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCasedetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: first bindings[7] for
        // XAttentionNum, then slots 5, 4, 6, 1, 3 and 2.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.module.ui.player.GoodsDetailBannerPlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        // Nothing is observed, so any field change is reported as needing no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses to set it, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
