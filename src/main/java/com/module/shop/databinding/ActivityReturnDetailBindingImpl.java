/*
 * Implements the return-detail binding for a layout with no binding variables or expressions. The
 * constructor gathers the root and twenty-nine id-bearing views into an array and hands them to
 * the superclass fields in its parameter order. It then marks the binding dirty. executeBindings
 * does nothing but clear that mark, so the class serves as a view holder that tracks pending
 * rebinds. mDirtyFlags is accessed under this object's lock in each method that reads or writes
 * it.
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

public class ActivityReturnDetailBindingImpl extends ActivityReturnDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no nested bindings are created during mapping.
    sIncludes = null;
    // Assigns slots 1 to 29 in layout order, with slot 0 kept for the root. For example,
    // R.id.mViewOrderTopBg lands in slot 1, and bindings[1] is the last constructor argument,
    // mViewOrderTopBg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mViewOrderTopBg, 1);
    sViewsWithIds.put(R.id.mStatusLayout, 2);
    sViewsWithIds.put(R.id.mOrderStatusImg, 3);
    sViewsWithIds.put(R.id.mTextOrderStatus, 4);
    sViewsWithIds.put(R.id.mTvOrderStatusBottom, 5);
    sViewsWithIds.put(R.id.mReturnGoodsLL, 6);
    sViewsWithIds.put(R.id.mItemConvert, 7);
    sViewsWithIds.put(R.id.iv_goods, 8);
    sViewsWithIds.put(R.id.good_name, 9);
    sViewsWithIds.put(R.id.mAttributesName, 10);
    sViewsWithIds.put(R.id.goods_price_text, 11);
    sViewsWithIds.put(R.id.goods_price_text_old, 12);
    sViewsWithIds.put(R.id.goods_num_text, 13);
    sViewsWithIds.put(R.id.mTvGoodsStatus, 14);
    sViewsWithIds.put(R.id.mTvReturnBounds, 15);
    sViewsWithIds.put(R.id.mTvReturnReason, 16);
    sViewsWithIds.put(R.id.mTvReturnReasonDetail, 17);
    sViewsWithIds.put(R.id.mPhotoView, 18);
    sViewsWithIds.put(R.id.mShipLL, 19);
    sViewsWithIds.put(R.id.mTvShipName, 20);
    sViewsWithIds.put(R.id.mTvShipNumber, 21);
    sViewsWithIds.put(R.id.mBottomOrderNumLayout, 22);
    sViewsWithIds.put(R.id.mTextOrderNumber, 23);
    sViewsWithIds.put(R.id.mTextPlaceOrderDate, 24);
    sViewsWithIds.put(R.id.mBottomTotalPriceLayout, 25);
    sViewsWithIds.put(R.id.mBottomPayTotalPriceTv, 26);
    sViewsWithIds.put(R.id.mBottomCancelReturn, 27);
    sViewsWithIds.put(R.id.mBottomLeftButton, 28);
    sViewsWithIds.put(R.id.mBottomRightButton, 29);
  }

  /**
   * The root LinearLayout taken from bindings[0], held here because the superclass has no field
   * for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReturnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 30 slots, the root plus 29 mapped ids, filled in one walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private ActivityReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass parameters, so slots are taken out of order.
    // bindings[9] comes first for goodName, and bindings[27] is mBottomCancelReturn; each cast
    // must match the widget declared in the layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.ruffian.library.widget.RImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (com.ruffian.library.widget.RTextView) bindings[27]
        , (com.ruffian.library.widget.RTextView) bindings[28]
        , (com.ruffian.library.widget.RLinearLayout) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (com.ruffian.library.widget.RTextView) bindings[29]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (module.mivatra.common.widget.ActionPhotoRecycleView) bindings[18]
        , (com.ruffian.library.widget.RLinearLayout) bindings[6]
        , (com.ruffian.library.widget.RLinearLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's tag after mapping, and setRootTag then attaches this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, so hasPendingBindings is true until the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which resets the flag.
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
    // Returns true for any id without storing the value, as there are no variables to receive it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (field count 0), so changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here, since no view values depend on data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
