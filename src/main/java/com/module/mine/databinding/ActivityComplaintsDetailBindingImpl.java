/*
 * Concrete binding for activity_complaints_detail, in which no data expressions are bound. A
 * static table ties each view id to a slot. The public constructor has mapBindings walk the
 * inflated tree and fill an array by that table, and the private constructor hands the slots to
 * the abstract parent in the parent's field order. After tagging the root it calls invalidateAll,
 * which schedules a rebind, and executeBindings then only clears the dirty flags. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.mine.R;

public class ActivityComplaintsDetailBindingImpl extends ActivityComplaintsDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root LinearLayout,
     * so the 41 entries here fill slots 1 to 41.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_recycler, 1);
        sViewsWithIds.put(R.id.llShopView, 2);
        sViewsWithIds.put(R.id.mTvShopContent, 3);
        sViewsWithIds.put(R.id.ll_before_view, 4);
        sViewsWithIds.put(R.id.mTvBefore, 5);
        sViewsWithIds.put(R.id.ll_therapist, 6);
        sViewsWithIds.put(R.id.mTvTherapistContent, 7);
        sViewsWithIds.put(R.id.ll_update_therapist, 8);
        sViewsWithIds.put(R.id.mTvUpdateTherapistContent, 9);
        sViewsWithIds.put(R.id.ll_doctor_view, 10);
        sViewsWithIds.put(R.id.mTvDoctorContent, 11);
        sViewsWithIds.put(R.id.ll_update_doctor, 12);
        sViewsWithIds.put(R.id.mTvUpdateDoctorContent, 13);
        sViewsWithIds.put(R.id.ll_manager_view, 14);
        sViewsWithIds.put(R.id.mTvManagerContent, 15);
        sViewsWithIds.put(R.id.ll_remark, 16);
        sViewsWithIds.put(R.id.mTvRemarkContent, 17);
        sViewsWithIds.put(R.id.ll_confirm_edit_view, 18);
        sViewsWithIds.put(R.id.radio_1, 19);
        sViewsWithIds.put(R.id.radio_2, 20);
        sViewsWithIds.put(R.id.radio_3, 21);
        sViewsWithIds.put(R.id.radio_4, 22);
        sViewsWithIds.put(R.id.rl_updateTherapist, 23);
        sViewsWithIds.put(R.id.radio_update1, 24);
        sViewsWithIds.put(R.id.radio_update2, 25);
        sViewsWithIds.put(R.id.rl_updateDoctor, 26);
        sViewsWithIds.put(R.id.radio_update3, 27);
        sViewsWithIds.put(R.id.radio_update4, 28);
        sViewsWithIds.put(R.id.mEditOther, 29);
        sViewsWithIds.put(R.id.ll_complaint_result, 30);
        sViewsWithIds.put(R.id.mTvContract, 31);
        sViewsWithIds.put(R.id.mTvEvaluation, 32);
        sViewsWithIds.put(R.id.mTvUpdateT, 33);
        sViewsWithIds.put(R.id.mTvUpdateD, 34);
        sViewsWithIds.put(R.id.mTvResultRemark, 35);
        sViewsWithIds.put(R.id.ll_button_container, 36);
        sViewsWithIds.put(R.id.buttonCancel, 37);
        sViewsWithIds.put(R.id.buttonConfirm, 38);
        sViewsWithIds.put(R.id.ll_again_button, 39);
        sViewsWithIds.put(R.id.mButtonAgainComplaint, 40);
        sViewsWithIds.put(R.id.mButtonUpdate, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings is sized for 42 slots: the 41 table ids plus the root at 0. For example,
     * R.id.buttonCancel lands in slot 37, which the private constructor passes as the first view
     * argument, so it becomes buttonCancel.
     */
    public ActivityComplaintsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's parameter type in the parent's alphabetical order, which
     * differs from slot order. For instance, rlUpdateDoctor takes slot 26 and rlUpdateTherapist
     * takes slot 23. A local field count of 0 means nothing is observed.
     */
    private ActivityComplaintsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[37]
            , (com.ruffian.library.widget.RTextView) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[40]
            , (com.ruffian.library.widget.RTextView) bindings[41]
            , (com.ruffian.library.widget.REditText) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Slot 0 is the layout root. It is kept privately, since callers reach it through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind pass.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, but this call, made in the constructor, replaces that
     * with the single bit 0x1, since the layout has no variables. requestRebind schedules
     * executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags.
     */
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

    /**
     * The local field count is 0, so no observable is registered and no change can reach this
     * method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into views. Clearing mDirtyFlags under the lock is all a rebind
     * does, and it makes hasPendingBindings return false afterward.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
