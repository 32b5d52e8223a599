/*
 * Binds the activity_goods_detail layout concretely. A static table maps each identified view's
 * resource id to a slot, and the library's mapBindings walks the inflated tree once to fill a
 * 46-slot array. The private constructor casts each slot to its field type and passes them all to
 * the superclass. Slot 0 holds the root RelativeLayout, which has no id entry and is kept only
 * here. With no variables or expressions in the layout, binding state reduces to one dirty bit
 * that invalidateAll sets and executeBindings clears.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. Each number here must match the index that
        // the private constructor casts for the same view.
        sViewsWithIds.put(R.id.mScrollView, 1);
        sViewsWithIds.put(R.id.mBannerView, 2);
        sViewsWithIds.put(R.id.detail_price_container, 3);
        sViewsWithIds.put(R.id.tv_now_price, 4);
        sViewsWithIds.put(R.id.tv_old_price, 5);
        sViewsWithIds.put(R.id.tvKillNumber, 6);
        sViewsWithIds.put(R.id.countdownLayout, 7);
        sViewsWithIds.put(R.id.mCountdownLabelText, 8);
        sViewsWithIds.put(R.id.mCountDownView, 9);
        sViewsWithIds.put(R.id.groupTopLayout, 10);
        sViewsWithIds.put(R.id.group_number, 11);
        sViewsWithIds.put(R.id.grouped_number, 12);
        sViewsWithIds.put(R.id.buttonTopJoinCart, 13);
        sViewsWithIds.put(R.id.tv_goods_name, 14);
        sViewsWithIds.put(R.id.tv_sku, 15);
        sViewsWithIds.put(R.id.tv_sale_number, 16);
        sViewsWithIds.put(R.id.tv_city, 17);
        sViewsWithIds.put(R.id.button_ranking, 18);
        sViewsWithIds.put(R.id.tvRanking, 19);
        sViewsWithIds.put(R.id.mRecyclerCoupons, 20);
        sViewsWithIds.put(R.id.tv_temp, 21);
        sViewsWithIds.put(R.id.button_buy_return, 22);
        sViewsWithIds.put(R.id.mRecyclerGroup, 23);
        sViewsWithIds.put(R.id.mCollegeView, 24);
        sViewsWithIds.put(R.id.mBannerCollegeView, 25);
        sViewsWithIds.put(R.id.avatar_director, 26);
        sViewsWithIds.put(R.id.tv_director_name, 27);
        sViewsWithIds.put(R.id.tv_director_des, 28);
        sViewsWithIds.put(R.id.mGoodsDetailContainer, 29);
        sViewsWithIds.put(R.id.bottom_view, 30);
        sViewsWithIds.put(R.id.button_customer, 31);
        sViewsWithIds.put(R.id.button_collect, 32);
        sViewsWithIds.put(R.id.image_collect, 33);
        sViewsWithIds.put(R.id.button_join_car_bottom, 34);
        sViewsWithIds.put(R.id.btn_join_car_bottom_text, 35);
        sViewsWithIds.put(R.id.btn_join_car_bottom_price, 36);
        sViewsWithIds.put(R.id.button_by_now, 37);
        sViewsWithIds.put(R.id.goodDetailTopLL, 38);
        sViewsWithIds.put(R.id.mGoodDetailBack, 39);
        sViewsWithIds.put(R.id.mGoodDetailShare, 40);
        sViewsWithIds.put(R.id.mBaseHead, 41);
        sViewsWithIds.put(R.id.mBackButton, 42);
        sViewsWithIds.put(R.id.mTitleText, 43);
        sViewsWithIds.put(R.id.mShareImage, 44);
        sViewsWithIds.put(R.id.mShopCart, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the root plus the 45 id entries above, so adding an id entry means raising this
        // count by one as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass parameter order, not slot order. For example,
        // avatar_director sits in slot 26 but is passed first, and the scroll view from slot 1 is
        // passed thirty-first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.module.ui.roundedimage.RoundedImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (com.ruffian.library.widget.RLinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ruffian.library.widget.RLinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[42]
            , (com.youth.banner.Banner) bindings[25]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[41]
            , (com.module.shop.widget.CollegeTeamView) bindings[24]
            , (cn.iwgang.countdownview.CountdownView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (com.module.shop.widget.CouponsContainer) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (com.module.library.widget.ObserveScrollView) bindings[1]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding on the root so
        // the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-binding pass runs even though no variable
        // was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag 0x1. The lock keeps
                // this write from interleaving with executeBindings clearing the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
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
        // With a local field count of 0 no observable is registered, so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written, so every view keeps whatever the screen's
            // own code sets on it directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
