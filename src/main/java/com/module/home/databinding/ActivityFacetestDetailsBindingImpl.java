/*
 * Concrete binding for activity_facetest_details. A static table maps each view id to a slot
 * number. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * 22-entry array, and the private constructor casts slots 1 to 21 into the parent's fields and
 * keeps slot 0 as the root LinearLayout. The layout declares no variables or observed fields. The
 * dirty-flag cycle therefore only records that a rebind was requested, and executeBindings clears
 * it without touching any view.
 */
package com.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.home.R;

public class ActivityFacetestDetailsBindingImpl extends ActivityFacetestDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is taken by the root view, so id'd views start at 1. Each number must match the
        // index cast in the private constructor, for example R.id.tvPh10 goes to 21 and is read as
        // bindings[21].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ageLineView, 1);
        sViewsWithIds.put(R.id.tvColor1, 2);
        sViewsWithIds.put(R.id.tvColor2, 3);
        sViewsWithIds.put(R.id.tvColor3, 4);
        sViewsWithIds.put(R.id.tvColor4, 5);
        sViewsWithIds.put(R.id.tvColor5, 6);
        sViewsWithIds.put(R.id.tvColorName1, 7);
        sViewsWithIds.put(R.id.tvColorName2, 8);
        sViewsWithIds.put(R.id.tvColorName3, 9);
        sViewsWithIds.put(R.id.tvColorName4, 10);
        sViewsWithIds.put(R.id.tvColorName5, 11);
        sViewsWithIds.put(R.id.tvPh1, 12);
        sViewsWithIds.put(R.id.tvPh2, 13);
        sViewsWithIds.put(R.id.tvPh3, 14);
        sViewsWithIds.put(R.id.tvPh4, 15);
        sViewsWithIds.put(R.id.tvPh5, 16);
        sViewsWithIds.put(R.id.tvPh6, 17);
        sViewsWithIds.put(R.id.tvPh7, 18);
        sViewsWithIds.put(R.id.tvPh8, 19);
        sViewsWithIds.put(R.id.tvPh9, 20);
        sViewsWithIds.put(R.id.tvPh10, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFacetestDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the root plus the 21 id'd views, which covers the highest index, 21. A
        // smaller count would leave no slot for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFacetestDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the layout is observed; the casts fail with
        // ClassCastException if the XML uses another view type at that id.
        super(bindingComponent, root, 0
            , (com.module.home.widget.AgeLineView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The cast requires the layout's outermost element to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings. setRootTag then stores this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is a single thing to refresh. requestRebind runs
                // outside the lock so that scheduling does not happen while holding this object's
                // monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due; the field starts with every bit set, so
            // this is true even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered. The false result
        // means a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
