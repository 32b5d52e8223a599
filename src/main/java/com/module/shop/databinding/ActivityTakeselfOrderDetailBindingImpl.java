/*
 * Builds the order detail binding for the takeself layout. Besides 37 id-mapped views, the layout
 * holds two included layouts that have their own bindings. The static tables put the direct views
 * in slots 1 to 39 and the includes in slots 19 and 26, mapBindings fills a 41-entry array, and
 * the constructor hands them to the parent class. Invalidating, checking for pending work,
 * executing and setting the lifecycle owner are each forwarded to both child bindings after this
 * binding handles its own flag.
 */
package com.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public class ActivityTakeselfOrderDetailBindingImpl extends ActivityTakeselfOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 is the size of the bindings array, slots 0 to 40; IncludedLayouts takes the same
        // count so it can record includes by slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 40 is the parent view that holds both includes. The status include fills slot 19
        // and the address include fills slot 26, which is why those two numbers are absent from
        // sViewsWithIds below. The name, slot and layout arrays are read position by position, so
        // their orders must agree.
        sIncludes.setIncludes(40, new String[] {"include_order_detail_top_status_view", "include_order_top_address_layout"}, new int[] {19, 26}, new int[] {R.layout.include_order_detail_top_status_view, R.layout.include_order_top_address_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAliNumber, 1);
        sViewsWithIds.put(R.id.llBottomButton, 2);
        sViewsWithIds.put(R.id.llBottomPayBounds, 3);
        sViewsWithIds.put(R.id.llCardName, 4);
        sViewsWithIds.put(R.id.llCardNumber, 5);
        sViewsWithIds.put(R.id.llReturnInfo, 6);
        sViewsWithIds.put(R.id.llTakeDate, 7);
        sViewsWithIds.put(R.id.llTakeShop, 8);
        sViewsWithIds.put(R.id.mBottomLeftButton, 9);
        sViewsWithIds.put(R.id.mBottomOrderNumLayout, 10);
        sViewsWithIds.put(R.id.mBottomPayTotalPriceTv, 11);
        sViewsWithIds.put(R.id.mBottomRightButton, 12);
        sViewsWithIds.put(R.id.mButtonAliPay, 13);
        sViewsWithIds.put(R.id.mButtonWeChatPay, 14);
        sViewsWithIds.put(R.id.mCheckBoxAli, 15);
        sViewsWithIds.put(R.id.mCheckBoxWechat, 16);
        sViewsWithIds.put(R.id.mGoodsRecycler, 17);
        sViewsWithIds.put(R.id.mPayWayLayoutCheck, 18);
        // The numbering skips 19, which belongs to the status include.
        sViewsWithIds.put(R.id.mTextOrderNumber, 20);
        sViewsWithIds.put(R.id.mTextPayMoney, 21);
        sViewsWithIds.put(R.id.mTextPlaceOrderDate, 22);
        sViewsWithIds.put(R.id.mTvTakeDate, 23);
        sViewsWithIds.put(R.id.mTvTakeShop, 24);
        sViewsWithIds.put(R.id.mViewOrderTopBg, 25);
        // The numbering skips 26, which belongs to the address include.
        sViewsWithIds.put(R.id.tvLabelReturnAccount, 27);
        sViewsWithIds.put(R.id.tvLabelReturnCardName, 28);
        sViewsWithIds.put(R.id.tvLabelReturnCardNumber, 29);
        sViewsWithIds.put(R.id.tvLabelReturnName, 30);
        sViewsWithIds.put(R.id.tvLabelReturnRemark, 31);
        sViewsWithIds.put(R.id.tvLabelReturnTime, 32);
        sViewsWithIds.put(R.id.tvReturnAccount, 33);
        sViewsWithIds.put(R.id.tvReturnCardName, 34);
        sViewsWithIds.put(R.id.tvReturnCardNumber, 35);
        sViewsWithIds.put(R.id.tvReturnName, 36);
        sViewsWithIds.put(R.id.tvReturnRemark, 37);
        sViewsWithIds.put(R.id.tvReturnTime, 38);
        sViewsWithIds.put(R.id.tvReturnWay, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTakeselfOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 entries: root at 0, the 37 direct views, the two includes at 19 and 26, and their
        // containing parent at 40, which no field keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityTakeselfOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (com.module.shop.databinding.IncludeOrderDetailTopStatusViewBinding) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (com.module.shop.databinding.IncludeOrderTopAddressLayoutBinding) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both child bindings under this one, so their rebinds are driven from this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.mStatusInclude);
        setContainedBinding(this.topAddressInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the includes too, so one invalidateAll on this binding refreshes every part
        // of the screen.
        mStatusInclude.invalidateAll();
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
        // Pending work in either include counts, even when this binding's own flag is already 0.
        if (mStatusInclude.hasPendingBindings()) {
            return true;
        }
        if (topAddressInclude.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings in this same pass. With no variables of its own,
        // clearing the flag is all this binding does for itself.
        executeBindingsOn(mStatusInclude);
        executeBindingsOn(topAddressInclude);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so any LiveData they observe follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mStatusInclude.setLifecycleOwner(lifecycleOwner);
        topAddressInclude.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
