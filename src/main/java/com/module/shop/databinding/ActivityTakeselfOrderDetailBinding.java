/*
 * Holds typed references to the views of the activity_takeself_order_detail layout. These include
 * layouts, buttons, a goods RecyclerView, two payment CheckBoxes and several text views, plus two
 * nested bindings for included sub-layouts. Static factories either inflate that layout or bind an
 * existing view from it. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with the layout id,
 * and the library creates the subclass that supplies every view to the protected constructor. All
 * fields are public, final and non-null once constructed, so callers read or configure views
 * directly rather than through variables.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.shop.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract so that instances come only from inflate or bind, which return the library-built
 * subclass.
 */
public abstract class ActivityTakeselfOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAliNumber;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llBottomPayBounds;

  @NonNull
  public final LinearLayout llCardName;

  @NonNull
  public final LinearLayout llCardNumber;

  /**
   * RLinearLayout and RTextView come from the ruffian widget library, not the framework, and
   * several fields use them.
   */
  @NonNull
  public final RLinearLayout llReturnInfo;

  @NonNull
  public final LinearLayout llTakeDate;

  @NonNull
  public final LinearLayout llTakeShop;

  @NonNull
  public final RTextView mBottomLeftButton;

  @NonNull
  public final RLinearLayout mBottomOrderNumLayout;

  @NonNull
  public final TextView mBottomPayTotalPriceTv;

  @NonNull
  public final RTextView mBottomRightButton;

  @NonNull
  public final LinearLayout mButtonAliPay;

  @NonNull
  public final LinearLayout mButtonWeChatPay;

  /**
   * The two CheckBoxes are independent fields; nothing in this class links their checked states,
   * so any exclusivity must be handled by the caller.
   */
  @NonNull
  public final CheckBox mCheckBoxAli;

  @NonNull
  public final CheckBox mCheckBoxWechat;

  /**
   * No adapter or layout manager is set here; the caller supplies both before items can appear.
   */
  @NonNull
  public final RecyclerView mGoodsRecycler;

  @NonNull
  public final RLinearLayout mPayWayLayoutCheck;

  /**
   * This field is a nested binding for an included layout, not a View; its views are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeOrderDetailTopStatusViewBinding mStatusInclude;

  @NonNull
  public final TextView mTextOrderNumber;

  @NonNull
  public final TextView mTextPayMoney;

  @NonNull
  public final TextView mTextPlaceOrderDate;

  @NonNull
  public final TextView mTvTakeDate;

  @NonNull
  public final TextView mTvTakeShop;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mViewOrderTopBg;

  /**
   * Another nested binding for an included layout; like mStatusInclude, it must be used through
   * its own fields.
   */
  @NonNull
  public final IncludeOrderTopAddressLayoutBinding topAddressInclude;

  /**
   * The tvLabelReturn fields and the tvReturn fields with the same suffix are separate TextViews,
   * so changing one does not change the other.
   */
  @NonNull
  public final TextView tvLabelReturnAccount;

  @NonNull
  public final TextView tvLabelReturnCardName;

  @NonNull
  public final TextView tvLabelReturnCardNumber;

  @NonNull
  public final TextView tvLabelReturnName;

  @NonNull
  public final TextView tvLabelReturnRemark;

  @NonNull
  public final TextView tvLabelReturnTime;

  @NonNull
  public final TextView tvReturnAccount;

  @NonNull
  public final TextView tvReturnCardName;

  @NonNull
  public final TextView tvReturnCardNumber;

  @NonNull
  public final TextView tvReturnName;

  @NonNull
  public final TextView tvReturnRemark;

  @NonNull
  public final TextView tvReturnTime;

  /**
   * Unlike the other tvReturn fields, this one has no tvLabelReturn counterpart among the fields.
   */
  @NonNull
  public final TextView tvReturnWay;

  /**
   * The long parameter list is positional, and many entries are TextView or LinearLayout, so an
   * argument out of order would compile yet bind a field to the wrong view; the order must match
   * the field order exactly.
   */
  protected ActivityTakeselfOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAliNumber, LinearLayout llBottomButton,
      LinearLayout llBottomPayBounds, LinearLayout llCardName, LinearLayout llCardNumber,
      RLinearLayout llReturnInfo, LinearLayout llTakeDate, LinearLayout llTakeShop,
      RTextView mBottomLeftButton, RLinearLayout mBottomOrderNumLayout, TextView mBottomPayTotalPriceTv,
      RTextView mBottomRightButton, LinearLayout mButtonAliPay, LinearLayout mButtonWeChatPay,
      CheckBox mCheckBoxAli, CheckBox mCheckBoxWechat, RecyclerView mGoodsRecycler,
      RLinearLayout mPayWayLayoutCheck, IncludeOrderDetailTopStatusViewBinding mStatusInclude,
      TextView mTextOrderNumber, TextView mTextPayMoney, TextView mTextPlaceOrderDate,
      TextView mTvTakeDate, TextView mTvTakeShop, View mViewOrderTopBg,
      IncludeOrderTopAddressLayoutBinding topAddressInclude, TextView tvLabelReturnAccount,
      TextView tvLabelReturnCardName, TextView tvLabelReturnCardNumber, TextView tvLabelReturnName,
      TextView tvLabelReturnRemark, TextView tvLabelReturnTime, TextView tvReturnAccount,
      TextView tvReturnCardName, TextView tvReturnCardNumber, TextView tvReturnName,
      TextView tvReturnRemark, TextView tvReturnTime, TextView tvReturnWay) {
    // The superclass is given the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAliNumber = llAliNumber;
    this.llBottomButton = llBottomButton;
    this.llBottomPayBounds = llBottomPayBounds;
    this.llCardName = llCardName;
    this.llCardNumber = llCardNumber;
    this.llReturnInfo = llReturnInfo;
    this.llTakeDate = llTakeDate;
    this.llTakeShop = llTakeShop;
    this.mBottomLeftButton = mBottomLeftButton;
    this.mBottomOrderNumLayout = mBottomOrderNumLayout;
    this.mBottomPayTotalPriceTv = mBottomPayTotalPriceTv;
    this.mBottomRightButton = mBottomRightButton;
    this.mButtonAliPay = mButtonAliPay;
    this.mButtonWeChatPay = mButtonWeChatPay;
    this.mCheckBoxAli = mCheckBoxAli;
    this.mCheckBoxWechat = mCheckBoxWechat;
    this.mGoodsRecycler = mGoodsRecycler;
    this.mPayWayLayoutCheck = mPayWayLayoutCheck;
    this.mStatusInclude = mStatusInclude;
    this.mTextOrderNumber = mTextOrderNumber;
    this.mTextPayMoney = mTextPayMoney;
    this.mTextPlaceOrderDate = mTextPlaceOrderDate;
    this.mTvTakeDate = mTvTakeDate;
    this.mTvTakeShop = mTvTakeShop;
    this.mViewOrderTopBg = mViewOrderTopBg;
    this.topAddressInclude = topAddressInclude;
    this.tvLabelReturnAccount = tvLabelReturnAccount;
    this.tvLabelReturnCardName = tvLabelReturnCardName;
    this.tvLabelReturnCardNumber = tvLabelReturnCardNumber;
    this.tvLabelReturnName = tvLabelReturnName;
    this.tvLabelReturnRemark = tvLabelReturnRemark;
    this.tvLabelReturnTime = tvLabelReturnTime;
    this.tvReturnAccount = tvReturnAccount;
    this.tvReturnCardName = tvReturnCardName;
    this.tvReturnCardNumber = tvReturnCardNumber;
    this.tvReturnName = tvReturnName;
    this.tvReturnRemark = tvReturnRemark;
    this.tvReturnTime = tvReturnTime;
    this.tvReturnWay = tvReturnWay;
  }

  @NonNull
  public static ActivityTakeselfOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeselfOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityTakeselfOrderDetailBinding>inflateInternal(inflater, R.layout.activity_takeself_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityTakeselfOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeselfOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root as well as returned.
    return ViewDataBinding.<ActivityTakeselfOrderDetailBinding>inflateInternal(inflater, R.layout.activity_takeself_order_detail, root, attachToRoot, component);
  }

  public static ActivityTakeselfOrderDetailBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeselfOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_takeself_order_detail, because the cast
    // assumes the library returns this binding type for that layout id.
    return (ActivityTakeselfOrderDetailBinding)bind(component, view, R.layout.activity_takeself_order_detail);
  }
}
