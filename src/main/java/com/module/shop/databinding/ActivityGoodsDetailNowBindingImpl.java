/*
 * Finds the views of the goods-detail layout and hands them to the fields of
 * ActivityGoodsDetailNowBinding. The static table gives each view id a slot in the array that
 * mapBindings fills. The private constructor then casts each slot to its widget type, in the order
 * the superclass constructor expects. The layout declares no variables and no observed fields, so
 * a binding pass has nothing to write into any view. The only state is the dirty-flag word: the
 * constructor sets it through invalidateAll, and executeBindings clears it.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityGoodsDetailNowBindingImpl extends ActivityGoodsDetailNowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no included-layout table and no slot
        // holds a child binding.
        sIncludes = null;
        // These slot numbers must equal the bindings[] indexes cast in the private constructor,
        // and slot 0 is kept for the root. For example, tvSku is put in slot 35, and bindings[35]
        // is cast to TextView as the last superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 1);
        sViewsWithIds.put(R.id.btnJoinCarBottomPrice, 2);
        sViewsWithIds.put(R.id.btnJoinCarBottomText, 3);
        sViewsWithIds.put(R.id.buttonByNow, 4);
        sViewsWithIds.put(R.id.buttonCollect, 5);
        sViewsWithIds.put(R.id.buttonCustomer, 6);
        sViewsWithIds.put(R.id.buttonJoinCarBottom, 7);
        sViewsWithIds.put(R.id.buttonJoinCart, 8);
        sViewsWithIds.put(R.id.buttonKefu, 9);
        sViewsWithIds.put(R.id.countdownLayout, 10);
        sViewsWithIds.put(R.id.detailPriceContainer, 11);
        sViewsWithIds.put(R.id.goodDetailTopLL, 12);
        sViewsWithIds.put(R.id.groupNumber, 13);
        sViewsWithIds.put(R.id.groupTopLayout, 14);
        sViewsWithIds.put(R.id.groupedNumber, 15);
        sViewsWithIds.put(R.id.imageCollect, 16);
        sViewsWithIds.put(R.id.llSpecView, 17);
        sViewsWithIds.put(R.id.mBackButton, 18);
        sViewsWithIds.put(R.id.mBannerView, 19);
        sViewsWithIds.put(R.id.mBaseHead, 20);
        sViewsWithIds.put(R.id.mCountDownView, 21);
        sViewsWithIds.put(R.id.mGoodDetailBack, 22);
        sViewsWithIds.put(R.id.mGoodDetailShare, 23);
        sViewsWithIds.put(R.id.mGoodsDetailContainer, 24);
        sViewsWithIds.put(R.id.mScrollView, 25);
        sViewsWithIds.put(R.id.mShareImage, 26);
        sViewsWithIds.put(R.id.mShopCart, 27);
        sViewsWithIds.put(R.id.mTitleText, 28);
        sViewsWithIds.put(R.id.tvCity, 29);
        sViewsWithIds.put(R.id.tvGoodsName, 30);
        sViewsWithIds.put(R.id.tvKillNumber, 31);
        sViewsWithIds.put(R.id.tvNowPrice, 32);
        sViewsWithIds.put(R.id.tvOldPrice, 33);
        sViewsWithIds.put(R.id.tvSaleNumber, 34);
        sViewsWithIds.put(R.id.tvSku, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodsDetailNowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 is the 35 id slots plus the root at slot 0. An id mapped to 36 or
        // higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable fields, which is why the switch in onFieldChange
        // is empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.youth.banner.Banner) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (cn.iwgang.countdownview.CountdownView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.module.library.widget.ObserveScrollView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on that view return
        // this instance.
        setRootTag(root);
        // Called last, after every field is assigned. It narrows the dirty flag from its all-ones
        // start to 0x1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one flag bit this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings sets the flag back to 0.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running the pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable, so the value is not stored, and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change notification ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
