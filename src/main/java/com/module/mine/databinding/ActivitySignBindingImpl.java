/*
 * Builds the concrete binding for activity_sign. One walk over the view tree collects the root
 * LinearLayout and nine id'd views into a bindings array. The private constructor reads that array
 * in field order and hands the views to the parent. With no variables in the layout, the rest of
 * the class only sets, clears and reads a dirty flag under the instance lock.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public class ActivitySignBindingImpl extends ActivitySignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the nine ids take slots 1 to 9 in the order listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mEditMobile, 1);
        sViewsWithIds.put(R.id.mEditSms, 2);
        sViewsWithIds.put(R.id.sendCode, 3);
        sViewsWithIds.put(R.id.mButtonConfirm, 4);
        sViewsWithIds.put(R.id.mAgreeCheck, 5);
        sViewsWithIds.put(R.id.mAgreementText, 6);
        sViewsWithIds.put(R.id.mPrivacyText, 7);
        sViewsWithIds.put(R.id.mSignWeChat, 8);
        sViewsWithIds.put(R.id.mBaseUrlChance, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ. For example, mAgreeCheck is the first parameter but
        // its id maps to slot 5, so it receives bindings[5]. sendCode, last in field order,
        // receives bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags the root with this layout's key so a later bind on the view can match it to
        // activity_sign.
        this.mboundView0.setTag("layout/activity_sign_0");
        setRootTag(root);
        // Marks a rebind as pending so hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for any id and ignores the value, since no variables exist.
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
            // Only resets the flag; no view is updated because there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
