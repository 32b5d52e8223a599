/*
 * Binds the views of the activity_evaluation_result layout to the fields of
 * ActivityEvaluationResultBinding and keeps the rebind bookkeeping that the data binding base
 * class asks for. The public constructor has ViewDataBinding.mapBindings walk the inflated tree
 * into a 32-slot array, using sViewsWithIds to put each view that has an id into its slot. The
 * private constructor then casts those slots into the superclass fields. No variable is stored and
 * no observable field is tracked, so the dirty flag only records whether a pass is pending:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without touching any
 * view.
 */
package com.business.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.business.appointment.R;

public class ActivityEvaluationResultBindingImpl extends ActivityEvaluationResultBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for the
     * root, so the ids fill slots 1 to 31 and the array needs 32 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_order, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.ll_project, 5);
        sViewsWithIds.put(R.id.tv_project, 6);
        sViewsWithIds.put(R.id.mAcneAvatar, 7);
        sViewsWithIds.put(R.id.mTextAcneName, 8);
        sViewsWithIds.put(R.id.serviceTitle, 9);
        sViewsWithIds.put(R.id.mServiceRatingBar, 10);
        sViewsWithIds.put(R.id.tv_service_describe, 11);
        sViewsWithIds.put(R.id.ll_service_button, 12);
        sViewsWithIds.put(R.id.btn_service_1, 13);
        sViewsWithIds.put(R.id.btn_service_2, 14);
        sViewsWithIds.put(R.id.technicalTitle, 15);
        sViewsWithIds.put(R.id.mTechnicalRatingBar, 16);
        sViewsWithIds.put(R.id.tv_technical_describe, 17);
        sViewsWithIds.put(R.id.ll_technical_button, 18);
        sViewsWithIds.put(R.id.btn_technical_1, 19);
        sViewsWithIds.put(R.id.btn_technical_2, 20);
        sViewsWithIds.put(R.id.effectTitle, 21);
        sViewsWithIds.put(R.id.mEffectRatingBar, 22);
        sViewsWithIds.put(R.id.tv_effect_describe, 23);
        sViewsWithIds.put(R.id.ll_effect_button, 24);
        sViewsWithIds.put(R.id.btn_effect_1, 25);
        sViewsWithIds.put(R.id.btn_effect_2, 26);
        sViewsWithIds.put(R.id.ll_feed, 27);
        sViewsWithIds.put(R.id.tv_feed_describe, 28);
        sViewsWithIds.put(R.id.ll_env_btn, 29);
        sViewsWithIds.put(R.id.btn_env_1, 30);
        sViewsWithIds.put(R.id.btn_env_2, 31);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityEvaluationResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 must be one more than the highest slot in sViewsWithIds, which is 31. A
        // smaller count would leave no room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each cast must match the widget type of the view at that id, or a
     * ClassCastException is thrown here.
     */
    private ActivityEvaluationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[25]
            , (com.ruffian.library.widget.RTextView) bindings[26]
            , (com.ruffian.library.widget.RTextView) bindings[30]
            , (com.ruffian.library.widget.RTextView) bindings[31]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (com.module.library.widget.RatingBar) bindings[22]
            , (com.module.library.widget.RatingBar) bindings[10]
            , (com.module.library.widget.RatingBar) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 always holds the root view, which mapBindings puts there; it has no entry in
        // sViewsWithIds.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root during mapping. setRootTag then stores this
        // binding on the root, so a later bind on the same view can find it.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it to 1 replaces the all-ones value the field starts
                // with, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as the writes, so a caller on another thread sees the
        // latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for every id; no variable value is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is registered, since the superclass got a count of 0, so there is never
     * a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass and no view is updated. hasPendingBindings stays
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
