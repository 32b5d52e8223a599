/*
 * Binds the agreement preview layout by walking the inflated tree once, storing each view that has
 * an id in a numbered slot and passing the slots to the parent constructor as typed fields. The
 * layout has no variables or observed fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings writes nothing to any view. Construction runs in this order:
 * mapBindings, the parent constructor, clearing the root tag, registering the binding on the root,
 * then marking it dirty.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class FragmentAgreementPreviewBindingImpl extends FragmentAgreementPreviewBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, which is
     * why numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopStatusTipTextView, 1);
        sViewsWithIds.put(R.id.mNestedScrollView, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.tv_card_id, 5);
        sViewsWithIds.put(R.id.about_title, 6);
        sViewsWithIds.put(R.id.tv_about_info, 7);
        sViewsWithIds.put(R.id.ll_face_container, 8);
        sViewsWithIds.put(R.id.prv_picture, 9);
        sViewsWithIds.put(R.id.tv_qianyue_leimu, 10);
        sViewsWithIds.put(R.id.tv_qianyue_shi_chang, 11);
        sViewsWithIds.put(R.id.tv_qianyue_money, 12);
        sViewsWithIds.put(R.id.tv_project_info, 13);
        sViewsWithIds.put(R.id.contentRecycler, 14);
        sViewsWithIds.put(R.id.ll_signed_container, 15);
        sViewsWithIds.put(R.id.iv_sign_name, 16);
        sViewsWithIds.put(R.id.tv_sign_time, 17);
        sViewsWithIds.put(R.id.ll_payway_container, 18);
        sViewsWithIds.put(R.id.radio_group, 19);
        sViewsWithIds.put(R.id.radio_1, 20);
        sViewsWithIds.put(R.id.radio_2, 21);
        sViewsWithIds.put(R.id.mCheckBoxAgreement, 22);
        sViewsWithIds.put(R.id.mConfirmButton, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentAgreementPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at 0 plus the 23 ids at 1 to 23. This count has to grow
        // whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects and passed in the parent's parameter
        // order. For example, R.id.tv_name is stored in slot 3 and becomes tvName, while slot 6,
        // about_title, goes first as aboutTitle. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.CheckBox) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.module.library.utils.MergeTextView) bindings[5]
            , (com.module.library.utils.MergeTextView) bindings[4]
            , (com.module.library.utils.MergeTextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.module.library.utils.MergeTextView) bindings[10]
            , (com.module.library.utils.MergeTextView) bindings[12]
            , (com.module.library.utils.MergeTextView) bindings[11]
            , (android.widget.TextView) bindings[17]);
        // Slot 0 holds the root LinearLayoutCompat, which has no id in the map.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings read to recognise this layout's root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the new binding dirty and asks for its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flag, so the check sees their latest value.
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
        // No observed fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags because there is no expression to evaluate; hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
