/*
 * Gives typed access to the views of the activity_return_detail layout through twenty-nine public
 * final fields, each set once by the protected constructor. Callers get an instance through the
 * static inflate or bind methods. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads. Those overloads
 * apply R.layout.activity_return_detail through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityReturnDetailBindingImpl supplies the views from its mapped array,
 * in the constructor's parameter order.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class ActivityReturnDetailBinding extends ViewDataBinding {
  /**
   * goodName, goodsNumText, goodsPriceText, ivGoods, mAttributesName and mItemConvert share names
   * and widget types with ActivityReturnApplyBinding. Both classes extend ViewDataBinding
   * directly, so code that handles both must reach these fields through each type separately.
   */
  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  /**
   * Has no counterpart in ActivityReturnApplyBinding.
   */
  @NonNull
  public final TextView goodsPriceTextOld;

  @NonNull
  public final RImageView ivGoods;

  @NonNull
  public final TextView mAttributesName;

  @NonNull
  public final RTextView mBottomCancelReturn;

  @NonNull
  public final RTextView mBottomLeftButton;

  @NonNull
  public final RLinearLayout mBottomOrderNumLayout;

  @NonNull
  public final TextView mBottomPayTotalPriceTv;

  @NonNull
  public final RTextView mBottomRightButton;

  @NonNull
  public final LinearLayout mBottomTotalPriceLayout;

  @NonNull
  public final LinearLayout mItemConvert;

  @NonNull
  public final ImageView mOrderStatusImg;

  /**
   * Same widget type as photoView in ActivityReturnApplyBinding, but under a different field name
   * and view id (R.id.mPhotoView rather than R.id.photo_view).
   */
  @NonNull
  public final ActionPhotoRecycleView mPhotoView;

  @NonNull
  public final RLinearLayout mReturnGoodsLL;

  @NonNull
  public final RLinearLayout mShipLL;

  @NonNull
  public final RelativeLayout mStatusLayout;

  @NonNull
  public final TextView mTextOrderNumber;

  @NonNull
  public final TextView mTextOrderStatus;

  @NonNull
  public final TextView mTextPlaceOrderDate;

  @NonNull
  public final TextView mTvGoodsStatus;

  @NonNull
  public final TextView mTvOrderStatusBottom;

  @NonNull
  public final TextView mTvReturnBounds;

  @NonNull
  public final TextView mTvReturnReason;

  @NonNull
  public final TextView mTvReturnReasonDetail;

  @NonNull
  public final TextView mTvShipName;

  @NonNull
  public final TextView mTvShipNumber;

  /**
   * Typed only as View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View mViewOrderTopBg;

  /**
   * Parameters run alphabetically by field name, not in layout order. A subclass must pass its
   * array entries in exactly this sequence; _localFieldCount is passed as 0 by
   * ActivityReturnDetailBindingImpl.
   */
  protected ActivityReturnDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodName, TextView goodsNumText, TextView goodsPriceText,
      TextView goodsPriceTextOld, RImageView ivGoods, TextView mAttributesName,
      RTextView mBottomCancelReturn, RTextView mBottomLeftButton,
      RLinearLayout mBottomOrderNumLayout, TextView mBottomPayTotalPriceTv,
      RTextView mBottomRightButton, LinearLayout mBottomTotalPriceLayout, LinearLayout mItemConvert,
      ImageView mOrderStatusImg, ActionPhotoRecycleView mPhotoView, RLinearLayout mReturnGoodsLL,
      RLinearLayout mShipLL, RelativeLayout mStatusLayout, TextView mTextOrderNumber,
      TextView mTextOrderStatus, TextView mTextPlaceOrderDate, TextView mTvGoodsStatus,
      TextView mTvOrderStatusBottom, TextView mTvReturnBounds, TextView mTvReturnReason,
      TextView mTvReturnReasonDetail, TextView mTvShipName, TextView mTvShipNumber,
      View mViewOrderTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodName = goodName;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.goodsPriceTextOld = goodsPriceTextOld;
    this.ivGoods = ivGoods;
    this.mAttributesName = mAttributesName;
    this.mBottomCancelReturn = mBottomCancelReturn;
    this.mBottomLeftButton = mBottomLeftButton;
    this.mBottomOrderNumLayout = mBottomOrderNumLayout;
    this.mBottomPayTotalPriceTv = mBottomPayTotalPriceTv;
    this.mBottomRightButton = mBottomRightButton;
    this.mBottomTotalPriceLayout = mBottomTotalPriceLayout;
    this.mItemConvert = mItemConvert;
    this.mOrderStatusImg = mOrderStatusImg;
    this.mPhotoView = mPhotoView;
    this.mReturnGoodsLL = mReturnGoodsLL;
    this.mShipLL = mShipLL;
    this.mStatusLayout = mStatusLayout;
    this.mTextOrderNumber = mTextOrderNumber;
    this.mTextOrderStatus = mTextOrderStatus;
    this.mTextPlaceOrderDate = mTextPlaceOrderDate;
    this.mTvGoodsStatus = mTvGoodsStatus;
    this.mTvOrderStatusBottom = mTvOrderStatusBottom;
    this.mTvReturnBounds = mTvReturnBounds;
    this.mTvReturnReason = mTvReturnReason;
    this.mTvReturnReasonDetail = mTvReturnReasonDetail;
    this.mTvShipName = mTvShipName;
    this.mTvShipNumber = mTvShipNumber;
    this.mViewOrderTopBg = mViewOrderTopBg;
  }

  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true. A null root means nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflate path that names the layout resource, so the other inflate overload ends up
    // here.
    return ViewDataBinding.<ActivityReturnDetailBinding>inflateInternal(inflater, R.layout.activity_return_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload with a null root and false for attachToRoot, so the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given, so the result's root must be added to the screen by
    // the caller.
    return ViewDataBinding.<ActivityReturnDetailBinding>inflateInternal(inflater, R.layout.activity_return_detail, null, false, component);
  }

  public static ActivityReturnDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated tree whose root is expected to belong to activity_return_detail,
    // since the two-argument overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReturnDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view; the cast relies on that lookup yielding
    // this type.
    return (ActivityReturnDetailBinding)bind(component, view, R.layout.activity_return_detail);
  }
}
