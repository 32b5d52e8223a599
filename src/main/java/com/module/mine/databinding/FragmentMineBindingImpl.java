/*
 * Binds the profile screen layout by collecting its SmartRefreshLayout root and 16 id-bearing
 * views into a 17-slot array, then passing the views to the parent as typed fields. No variables
 * or observed fields exist, so the single dirty bit only signals a pending rebind and
 * executeBindings leaves the views unchanged. The constructor order matches the other bindings:
 * map, call the parent, clear the root tag, register on the root, invalidate.
 */
package com.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no sub-layouts.
        sIncludes = null;
        // Slots follow layout order from background_fl at 1 to mSettingRecycler at 16; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_fl, 1);
        sViewsWithIds.put(R.id.navbar_view, 2);
        sViewsWithIds.put(R.id.mProfileSetting, 3);
        sViewsWithIds.put(R.id.userContainer, 4);
        sViewsWithIds.put(R.id.profile_avatar, 5);
        sViewsWithIds.put(R.id.button_login, 6);
        sViewsWithIds.put(R.id.mTextViewUserName, 7);
        sViewsWithIds.put(R.id.button_sign_in, 8);
        sViewsWithIds.put(R.id.mTextCoinNumber, 9);
        sViewsWithIds.put(R.id.mUserBottomRecycler, 10);
        sViewsWithIds.put(R.id.agreement_layout, 11);
        sViewsWithIds.put(R.id.mButtonConsume, 12);
        sViewsWithIds.put(R.id.mButtonAgreement, 13);
        sViewsWithIds.put(R.id.button_all_order, 14);
        sViewsWithIds.put(R.id.mOrderRecyclerView, 15);
        sViewsWithIds.put(R.id.mSettingRecycler, 16);
    }
    // views
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, agreement_layout in slot 11 is
        // passed first, and mSettingRecycler in slot 16 is passed tenth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Here the root itself is the refresh layout, so pull-to-refresh wraps the whole screen.
        this.mboundView0 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with nothing bound; zero means nothing is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to the flag.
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
        synchronized(this) {
            // Clearing the flag is the whole rebind for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
