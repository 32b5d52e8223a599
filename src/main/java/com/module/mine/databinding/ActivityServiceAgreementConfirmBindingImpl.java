/*
 * Builds the concrete binding for activity_service_agreement_confirm. One walk over the inflated
 * tree fills a bindings array with the root LinearLayout and twenty-three id'd views, and the
 * private constructor hands them to the parent in field order. The static table sViewsWithIds
 * decides each view's slot. The layout has no variables or expressions, so after construction only
 * the dirty flag changes: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivityServiceAgreementConfirmBindingImpl extends ActivityServiceAgreementConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. Adding an id'd view means changing this
        // table, the array size below and the parent's parameter list together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopStatusTipTextView, 1);
        sViewsWithIds.put(R.id.mNestedScrollView, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvMobile, 4);
        sViewsWithIds.put(R.id.tvCardId, 5);
        sViewsWithIds.put(R.id.faceTitle, 6);
        sViewsWithIds.put(R.id.prvPicture, 7);
        sViewsWithIds.put(R.id.aboutTitle, 8);
        sViewsWithIds.put(R.id.tvLeixing, 9);
        sViewsWithIds.put(R.id.tvJieduan, 10);
        sViewsWithIds.put(R.id.tvPisun, 11);
        sViewsWithIds.put(R.id.tvShichang, 12);
        sViewsWithIds.put(R.id.tvQianyueLeimu, 13);
        sViewsWithIds.put(R.id.tvQianyueMoney, 14);
        sViewsWithIds.put(R.id.tvQianyueShiChang, 15);
        sViewsWithIds.put(R.id.tvQudouTime, 16);
        sViewsWithIds.put(R.id.tvWeiyangTime, 17);
        sViewsWithIds.put(R.id.tvSelectOne, 18);
        sViewsWithIds.put(R.id.tvSelectTwo, 19);
        sViewsWithIds.put(R.id.imgName, 20);
        sViewsWithIds.put(R.id.tvTime, 21);
        sViewsWithIds.put(R.id.mCheckBoxAgreement, 22);
        sViewsWithIds.put(R.id.mConfirmButton, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceAgreementConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus 23 mapped ids. It must be at least one more than the highest slot,
        // 23, or mapBindings has no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityServiceAgreementConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field order, not slot order, so each cast names its slot from the
        // table. For example, aboutTitle is the first parameter but reads bindings[8] because
        // R.id.aboutTitle maps to 8, and tvName reads bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.module.library.utils.MergeTextView) bindings[5]
            , (com.module.library.utils.MergeTextView) bindings[10]
            , (com.module.library.utils.MergeTextView) bindings[9]
            , (com.module.library.utils.MergeTextView) bindings[4]
            , (com.module.library.utils.MergeTextView) bindings[3]
            , (com.module.library.utils.MergeTextView) bindings[11]
            , (com.module.library.utils.MergeTextView) bindings[13]
            , (com.module.library.utils.MergeTextView) bindings[14]
            , (com.module.library.utils.MergeTextView) bindings[15]
            , (com.module.library.utils.MergeTextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.module.library.utils.MergeTextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (com.module.library.utils.MergeTextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags the root with this layout's key so a later bind on the same view can match it to
        // this layout.
        this.mboundView0.setTag("layout/activity_service_agreement_confirm_0");
        setRootTag(root);
        // Leaves a rebind pending from construction, narrowing the initial all-ones flag to 0x1.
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
            // Any non-zero value counts as pending, so a new binding reports pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no expressions to evaluate, the views are never written here.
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
