/*
 * Connects ActivityTopicdetailsBinding's nine fields to the views of an inflated tree. The public
 * constructor has mapBindings fill a ten-slot array. The private constructor casts slots 1 to 9
 * into the parent's fields, keeps slot 0 as the root LinearLayout, tags the root and calls
 * invalidateAll. The layout has no variables or observable fields, so each later rebind only
 * clears mDirtyFlags and the views keep whatever state other code gives them.
 */
package com.module.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public class ActivityTopicdetailsBindingImpl extends ActivityTopicdetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are ten slots in total: the nine ids below take slots 1 to 9 and slot 0 holds the
        // root, which is why mapBindings is asked for 10.
        sViewsWithIds.put(R.id.mTopImageBg, 1);
        sViewsWithIds.put(R.id.xTitle, 2);
        sViewsWithIds.put(R.id.XContent, 3);
        sViewsWithIds.put(R.id.XAttentionNum, 4);
        sViewsWithIds.put(R.id.XParticipantsNum, 5);
        sViewsWithIds.put(R.id.XFollow, 6);
        sViewsWithIds.put(R.id.mTabLayout, 7);
        sViewsWithIds.put(R.id.mViewPager, 8);
        sViewsWithIds.put(R.id.tv_jointopic, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopicdetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopicdetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.module.library.tablayout.SlidingTabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variable id is stored, so every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs after requestRebind. With no expressions it writes nothing to the views and resets
     * mDirtyFlags under the same lock that invalidateAll and hasPendingBindings use.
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
