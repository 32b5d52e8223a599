/*
 * Finds the views of activity_order_detail and the bindings of its two included layouts, then
 * passes them to ActivityOrderDetailBinding. Both included bindings are registered as contained
 * bindings. Invalidation, the pending check, the binding pass and the lifecycle owner are each
 * forwarded to both includes after this binding's own step. The parent has no variables or
 * observables of its own, so its part of each pass is only clearing its dirty flag.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 27 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The two includes sit inside the view in slot 26. Their bindings land in slots 14 and 25,
        // in the same order as the layout names and layout ids. mapBindings finds slot 26, but no
        // field keeps that view.
        sIncludes.setIncludes(26, new String[] {"include_order_detail_top_status_view", "include_order_top_address_layout"}, new int[] {14, 25}, new int[] {R.layout.include_order_detail_top_status_view, R.layout.include_order_top_address_layout});
        // No id here maps to 14 or 25, because the includes fill those slots. For example,
        // mPayWayLayoutCheck takes 13 and mTextCoinNumber takes 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBottomLeftButton, 1);
        sViewsWithIds.put(R.id.mBottomOrderNumLayout, 2);
        sViewsWithIds.put(R.id.mBottomPayTotalPriceTv, 3);
        sViewsWithIds.put(R.id.mBottomRightButton, 4);
        sViewsWithIds.put(R.id.mBottomTotalPriceLayout, 5);
        sViewsWithIds.put(R.id.mButtonAliPay, 6);
        sViewsWithIds.put(R.id.mButtonWeChatPay, 7);
        sViewsWithIds.put(R.id.mCheckBoxAli, 8);
        sViewsWithIds.put(R.id.mCheckBoxWechat, 9);
        sViewsWithIds.put(R.id.mGoodsRecycler, 10);
        sViewsWithIds.put(R.id.mNewLogisticsLL, 11);
        sViewsWithIds.put(R.id.mPayWayLLShow, 12);
        sViewsWithIds.put(R.id.mPayWayLayoutCheck, 13);
        sViewsWithIds.put(R.id.mTextCoinNumber, 15);
        sViewsWithIds.put(R.id.mTextCouponsView, 16);
        sViewsWithIds.put(R.id.mTextOrderNumber, 17);
        sViewsWithIds.put(R.id.mTextPayMoney, 18);
        sViewsWithIds.put(R.id.mTextPayWay, 19);
        sViewsWithIds.put(R.id.mTextPlaceOrderDate, 20);
        sViewsWithIds.put(R.id.mTextShipMoney, 21);
        sViewsWithIds.put(R.id.mTotalPriceTv, 22);
        sViewsWithIds.put(R.id.mViewOrderTopBg, 23);
        sViewsWithIds.put(R.id.mYunFeiView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0, 23 id slots, 2 include slots and the include parent at 26. That
        // is 1 + 23 + 2 + 1 = 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.ruffian.library.widget.RLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (com.module.shop.databinding.IncludeOrderDetailTopStatusViewBinding) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.module.shop.databinding.IncludeOrderTopAddressLayoutBinding) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Makes this binding the container of each include, so rebind requests from an include are
        // forwarded to this binding.
        setContainedBinding(this.mStatusTopInclude);
        setContainedBinding(this.topAddressInclude);
        // Stores this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        // Runs after the includes are registered, so the first invalidation also reaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is this binding's only flag bit. The includes keep their own flags.
                mDirtyFlags = 0x1L;
        }
        // The includes are invalidated too, so a full refresh of this screen also redoes their
        // bindings.
        mStatusTopInclude.invalidateAll();
        topAddressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own flag
        // is 0.
        if (mStatusTopInclude.hasPendingBindings()) {
            return true;
        }
        if (topAddressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable, so the value is not stored, and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable can reach this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pass only if that include has pending bindings.
        executeBindingsOn(mStatusTopInclude);
        executeBindingsOn(topAddressInclude);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the includes use it as well.
        super.setLifecycleOwner(lifecycleOwner);
        mStatusTopInclude.setLifecycleOwner(lifecycleOwner);
        topAddressInclude.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
