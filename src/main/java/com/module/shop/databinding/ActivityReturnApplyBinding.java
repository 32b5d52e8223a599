/*
 * Gives typed access to the views of the activity_return_apply layout through fourteen public
 * final fields, each set once by the protected constructor, so callers need no view lookups.
 * Instances come only from the static inflate and bind methods. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated Object-typed twin. Those
 * twins are the only places that name R.layout.activity_return_apply, handing it to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. ActivityReturnApplyBindingImpl then
 * fills the fields from the mapped view array.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.widget.ActionPhotoRecycleView;

public abstract class ActivityReturnApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final RImageView ivGoods;

  @NonNull
  public final TextView mAttributesName;

  @NonNull
  public final RTextView mButtonSubmit;

  @NonNull
  public final EditText mEditReturnReasonDetail;

  @NonNull
  public final LinearLayout mItemConvert;

  @NonNull
  public final RLinearLayout mReturnGoodsLL;

  @NonNull
  public final TextView mTvGoodsStatus;

  @NonNull
  public final TextView mTvReturnBounds;

  @NonNull
  public final TextView mTvReturnReason;

  @NonNull
  public final TextView mTvServiceType;

  @NonNull
  public final ActionPhotoRecycleView photoView;

  /**
   * Takes views already located in the inflated tree, in a fixed parameter order that a subclass
   * must match argument by argument. _localFieldCount is the number of observable fields the
   * binding tracks; ActivityReturnApplyBindingImpl passes 0.
   */
  protected ActivityReturnApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodName, TextView goodsNumText, TextView goodsPriceText, RImageView ivGoods,
      TextView mAttributesName, RTextView mButtonSubmit, EditText mEditReturnReasonDetail,
      LinearLayout mItemConvert, RLinearLayout mReturnGoodsLL, TextView mTvGoodsStatus,
      TextView mTvReturnBounds, TextView mTvReturnReason, TextView mTvServiceType,
      ActionPhotoRecycleView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodName = goodName;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.ivGoods = ivGoods;
    this.mAttributesName = mAttributesName;
    this.mButtonSubmit = mButtonSubmit;
    this.mEditReturnReasonDetail = mEditReturnReasonDetail;
    this.mItemConvert = mItemConvert;
    this.mReturnGoodsLL = mReturnGoodsLL;
    this.mTvGoodsStatus = mTvGoodsStatus;
    this.mTvReturnBounds = mTvReturnBounds;
    this.mTvReturnReason = mTvReturnReason;
    this.mTvServiceType = mTvServiceType;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true. root may be null, in which
    // case nothing is attached whatever the flag says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflate path that names the layout resource, so the other inflate overload ends up
    // here.
    return ViewDataBinding.<ActivityReturnApplyBinding>inflateInternal(inflater, R.layout.activity_return_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which passes a null root and false for attachToRoot, so
    // the caller must place getRoot() into a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnApplyBinding>inflateInternal(inflater, R.layout.activity_return_apply, null, false, component);
  }

  public static ActivityReturnApplyBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated. The view is expected to be the root of
    // activity_return_apply, because the two-argument overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReturnApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view; the cast relies on that lookup
    // yielding this type.
    return (ActivityReturnApplyBinding)bind(component, view, R.layout.activity_return_apply);
  }
}
