/*
 * Supplies the views of ActivityEvaluationWriteBinding from the inflated activity_evaluation_write
 * tree and keeps the pending-pass flag that the base class checks. The public constructor asks
 * ViewDataBinding.mapBindings for a 32-slot array laid out by sViewsWithIds. The private
 * constructor then casts each slot into the superclass constructor, in the order that class
 * declares its parameters. Nothing is bound from data: setVariable keeps nothing and
 * executeBindings only clears the flag, so a rebind pass does no view work.
 */
package com.business.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.business.appointment.R;

public class ActivityEvaluationWriteBindingImpl extends ActivityEvaluationWriteBinding {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. mNestScrollView is slot 1 and
        // mButtonConfirm is slot 31.
        sViewsWithIds.put(R.id.mNestScrollView, 1);
        sViewsWithIds.put(R.id.tv_date_order, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.ll_project, 6);
        sViewsWithIds.put(R.id.tv_project, 7);
        sViewsWithIds.put(R.id.mAcneAvatar, 8);
        sViewsWithIds.put(R.id.mTextAcneName, 9);
        sViewsWithIds.put(R.id.serviceTitle, 10);
        sViewsWithIds.put(R.id.mServiceRatingBar, 11);
        sViewsWithIds.put(R.id.tv_service_describe, 12);
        sViewsWithIds.put(R.id.ll_service_button, 13);
        sViewsWithIds.put(R.id.btn_service_1, 14);
        sViewsWithIds.put(R.id.btn_service_2, 15);
        sViewsWithIds.put(R.id.technicalTitle, 16);
        sViewsWithIds.put(R.id.mTechnicalRatingBar, 17);
        sViewsWithIds.put(R.id.tv_technical_describe, 18);
        sViewsWithIds.put(R.id.ll_technical_button, 19);
        sViewsWithIds.put(R.id.btn_technical_1, 20);
        sViewsWithIds.put(R.id.btn_technical_2, 21);
        sViewsWithIds.put(R.id.effectTitle, 22);
        sViewsWithIds.put(R.id.mEffectRatingBar, 23);
        sViewsWithIds.put(R.id.tv_effect_describe, 24);
        sViewsWithIds.put(R.id.ll_effect_button, 25);
        sViewsWithIds.put(R.id.btn_effect_1, 26);
        sViewsWithIds.put(R.id.btn_effect_2, 27);
        sViewsWithIds.put(R.id.btn_env_1, 28);
        sViewsWithIds.put(R.id.btn_env_2, 29);
        sViewsWithIds.put(R.id.edit_remark, 30);
        sViewsWithIds.put(R.id.mButtonConfirm, 31);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityEvaluationWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root plus the 31 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluationWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions follow the constructor of ActivityEvaluationWriteBinding. For
        // example, the first argument is btnEffect1, so it takes slot 26, which sViewsWithIds
        // assigns to btn_effect_1. The ninth argument is editRemark, taken from slot 30.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[26]
            , (com.ruffian.library.widget.RTextView) bindings[27]
            , (com.ruffian.library.widget.RTextView) bindings[28]
            , (com.ruffian.library.widget.RTextView) bindings[29]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[31]
            , (com.module.library.widget.RatingBar) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.module.library.widget.RatingBar) bindings[11]
            , (com.module.library.widget.RatingBar) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root LinearLayout. It has no id entry and is kept here only as a private
        // field.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root, and setRootTag then records this binding on it, so
        // binding the same root later finds this instance.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag back to bit 0 and asks for a new pass. Calling it again before the pass runs
     * only sets the same bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers in invalidateAll and executeBindings.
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
        // Zeroing the flag is all the pass does, and hasPendingBindings turns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
