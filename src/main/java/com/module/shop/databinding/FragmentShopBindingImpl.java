/*
 * Binds the shop fragment layout to typed view references. A static table maps eleven view ids to
 * slots 1–11 of a 12-slot array. mapBindings fills that array from the inflated tree, with the
 * root in slot 0, and the private constructor casts each slot and hands it to the superclass. No
 * variables are held, so setVariable, onFieldChange and executeBindings ignore their input or only
 * clear state. mDirtyFlags is the one piece of shared state, and it is read and written under the
 * instance lock.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an array position, not a count. For example, R.id.mSearchLayout lands in
        // bindings[1] and is passed as the seventh view argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSearchLayout, 1);
        sViewsWithIds.put(R.id.mRefreshView, 2);
        sViewsWithIds.put(R.id.mAppbarLayout, 3);
        sViewsWithIds.put(R.id.rl_push, 4);
        sViewsWithIds.put(R.id.mLimitedRecyclerView, 5);
        sViewsWithIds.put(R.id.ll_college, 6);
        sViewsWithIds.put(R.id.mCountDownViewTitle, 7);
        sViewsWithIds.put(R.id.mCollageRecyclerView, 8);
        sViewsWithIds.put(R.id.mTabLayout, 9);
        sViewsWithIds.put(R.id.mViewPager, 10);
        sViewsWithIds.put(R.id.mShopCart, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is slot 0 for the root plus the eleven ids registered above. An id given
        // index 12 would need this raised, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. Several arguments
        // share a type (three RLinearLayouts at slots 6, 1 and 4), so a swapped index still
        // compiles.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.module.library.tablayout.SlidingTabLayout) bindings[9]
            , (com.module.library.viewpager.CancelAnimationViewPager) bindings[10]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            );
        // Slot 0 is the root LinearLayout, which has no id entry. It is kept privately because the
        // superclass takes no parameter for it.
        LinearLayout local0 = (LinearLayout) bindings[0];
        this.rootLayout = local0;
        this.rootLayout.setTag(null);
        // The root's tag is cleared first, then setRootTag associates this binding with root so a
        // later bind on that view can find it.
        setRootTag(root);
        // Marks one dirty bit and requests a pass. That pass runs executeBindings, which only
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit ever set. Any non-zero value makes hasPendingBindings
                // report true.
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
            // Accepts every variable id and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flags is the whole pass.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the superclass constructor and before the body, so every bit
     * reads as pending until invalidateAll narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
