/*
 * Implements the return-application binding for a layout with no binding variables or expressions.
 * The constructor collects the root and the fourteen views that carry ids into one array, hands
 * them to the superclass fields, and marks the binding dirty. A later executeBindings only clears
 * that mark, since nothing is ever stored to bind. mDirtyFlags is read and written under this
 * object's lock in every method that touches it.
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

public class ActivityReturnApplyBindingImpl extends ActivityReturnApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has no nested bindings to create.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the ids
    // use slots 1 to 14; for example R.id.good_name goes to slot 4, which becomes goodName.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mReturnGoodsLL, 1);
    sViewsWithIds.put(R.id.mItemConvert, 2);
    sViewsWithIds.put(R.id.iv_goods, 3);
    sViewsWithIds.put(R.id.good_name, 4);
    sViewsWithIds.put(R.id.mAttributesName, 5);
    sViewsWithIds.put(R.id.goods_price_text, 6);
    sViewsWithIds.put(R.id.goods_num_text, 7);
    sViewsWithIds.put(R.id.mTvServiceType, 8);
    sViewsWithIds.put(R.id.mTvGoodsStatus, 9);
    sViewsWithIds.put(R.id.mTvReturnBounds, 10);
    sViewsWithIds.put(R.id.mTvReturnReason, 11);
    sViewsWithIds.put(R.id.mEditReturnReasonDetail, 12);
    sViewsWithIds.put(R.id.photo_view, 13);
    sViewsWithIds.put(R.id.mButtonSubmit, 14);
  }

  /**
   * The root LinearLayout from bindings[0], held here because the superclass has a field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReturnApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 15 slots, one for the root plus the 14 mapped ids, and fills them in a single walk
    // of the view tree before the private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityReturnApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. bindings[4] comes first for
    // goodName, then bindings[7] for goodsNumText; a mismatch here would fail with a
    // ClassCastException or wire the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.ruffian.library.widget.RImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.ruffian.library.widget.RTextView) bindings[14]
        , (android.widget.EditText) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (com.ruffian.library.widget.RLinearLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (module.mivatra.common.widget.ActionPhotoRecycleView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once the lookup is done, and setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first executeBindings.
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
    // Reports success for any variableId without storing anything, because the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no change can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole rebind, since there are no view values to write.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
