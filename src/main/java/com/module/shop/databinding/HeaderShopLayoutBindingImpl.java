/*
 * Binds header_shop_layout, whose constructor takes an array of root views rather than a single
 * root. mapBindings searches every root into a 20-slot array. Slots 0 and 1 hold two views with no
 * id entry, kept privately. Slots 2–19 come from the id table, and the constructor passes them to
 * the parent in its parameter order. No variables or observables are handled, so a binding pass
 * only clears mDirtyFlags, which is guarded by the instance lock.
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

public class HeaderShopLayoutBindingImpl extends HeaderShopLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 2 because slots 0 and 1 are taken by the views kept in mboundView0 and
        // mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTopBannerView, 2);
        sViewsWithIds.put(R.id.mImageGoodRecommend, 3);
        sViewsWithIds.put(R.id.mImageMustBy, 4);
        sViewsWithIds.put(R.id.mImageHotSale, 5);
        sViewsWithIds.put(R.id.mImageFirstOrder, 6);
        sViewsWithIds.put(R.id.mImagePackage, 7);
        sViewsWithIds.put(R.id.mImageDiscount, 8);
        sViewsWithIds.put(R.id.mLimitContainer, 9);
        sViewsWithIds.put(R.id.mCountDownViewTitle, 10);
        sViewsWithIds.put(R.id.mCountDownView, 11);
        sViewsWithIds.put(R.id.mLimitedRecyclerView, 12);
        sViewsWithIds.put(R.id.mCollegeLayout, 13);
        sViewsWithIds.put(R.id.goods_pic_collage, 14);
        sViewsWithIds.put(R.id.iv_hot_tag, 15);
        sViewsWithIds.put(R.id.mTextSalePrice, 16);
        sViewsWithIds.put(R.id.singlePriceText, 17);
        sViewsWithIds.put(R.id.mTextCollagePeople, 18);
        sViewsWithIds.put(R.id.mButtonCollsge, 19);
    }
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public HeaderShopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 20 is the two untagged views plus the eighteen ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private HeaderShopLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the view the parent treats as this binding's root. Arguments follow
        // parameter order, so for example mImageDiscount is slot 8 but the seventh view argument.
        super(bindingComponent, roots[0], 0
            , (com.ruffian.library.widget.RImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (cn.iwgang.countdownview.CountdownView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[8]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[6]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[3]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[5]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[4]
            , (com.module.ui.roundedimage.RoundedImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // This slot is held only as a plain View, and only its tag is touched.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a LinearLayout with no id entry and no parent field, so it is kept here.
        LinearLayout local0 = (LinearLayout) bindings[1];
        this.mboundView1 = local0;
        this.mboundView1.setTag(null);
        // Associates this binding with every view in roots, not just the first, so a bind on any
        // of them can find it.
        setRootTag(roots);
        // Requests a first pass. That pass only resets mDirtyFlags because there is nothing to
        // write to the views.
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
            // Accepts any id without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
