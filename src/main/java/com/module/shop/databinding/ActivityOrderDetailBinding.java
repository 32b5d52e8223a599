/*
 * Holds final references to the parts of activity_order_detail: the bottom action bar and its
 * price texts, the payment option rows with their check boxes, the goods list, and the order,
 * price and coin texts. Two fields are bindings of included layouts rather than views. A binding
 * is created through inflate or bind overloads: the plain ones supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_order_detail. ActivityOrderDetailBindingImpl fills every
 * field from its slot array through the protected constructor.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor. A field cannot be swapped for another
   * view later.
   */
  @NonNull
  public final com.ruffian.library.widget.RTextView mBottomLeftButton;

  @NonNull
  public final com.ruffian.library.widget.RLinearLayout mBottomOrderNumLayout;

  @NonNull
  public final android.widget.TextView mBottomPayTotalPriceTv;

  @NonNull
  public final com.ruffian.library.widget.RTextView mBottomRightButton;

  @NonNull
  public final android.widget.LinearLayout mBottomTotalPriceLayout;

  @NonNull
  public final android.widget.LinearLayout mButtonAliPay;

  @NonNull
  public final android.widget.LinearLayout mButtonWeChatPay;

  /**
   * The two check boxes are separate views. Nothing in this class makes checking one clear the
   * other.
   */
  @NonNull
  public final android.widget.CheckBox mCheckBoxAli;

  @NonNull
  public final android.widget.CheckBox mCheckBoxWechat;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mGoodsRecycler;

  @NonNull
  public final android.widget.LinearLayout mNewLogisticsLL;

  @NonNull
  public final android.widget.LinearLayout mPayWayLLShow;

  @NonNull
  public final com.ruffian.library.widget.RLinearLayout mPayWayLayoutCheck;

  /**
   * This is a binding of the included top-status layout, not a view. The views inside that include
   * are reached through its own fields, and its root view through getRoot().
   */
  @NonNull
  public final com.module.shop.databinding.IncludeOrderDetailTopStatusViewBinding mStatusTopInclude;

  @NonNull
  public final android.widget.TextView mTextCoinNumber;

  @NonNull
  public final android.widget.TextView mTextCouponsView;

  @NonNull
  public final android.widget.TextView mTextOrderNumber;

  @NonNull
  public final android.widget.TextView mTextPayMoney;

  @NonNull
  public final android.widget.TextView mTextPayWay;

  @NonNull
  public final android.widget.TextView mTextPlaceOrderDate;

  @NonNull
  public final android.widget.TextView mTextShipMoney;

  @NonNull
  public final android.widget.TextView mTotalPriceTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View mViewOrderTopBg;

  @NonNull
  public final android.widget.LinearLayout mYunFeiView;

  /**
   * This is a binding of the included address layout. Like mStatusTopInclude, it is invalidated,
   * executed and given the lifecycle owner whenever this binding is.
   */
  @NonNull
  public final com.module.shop.databinding.IncludeOrderTopAddressLayoutBinding topAddressInclude;

  /**
   * The 25 view and include arguments arrive in this order from ActivityOrderDetailBindingImpl,
   * which casts bindings[1] through bindings[25]. For example, mStatusTopInclude is bindings[14]
   * and topAddressInclude is bindings[25]. Adding a parameter therefore means renumbering the
   * matching casts there as well.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView mBottomLeftButton,
      com.ruffian.library.widget.RLinearLayout mBottomOrderNumLayout,
      android.widget.TextView mBottomPayTotalPriceTv,
      com.ruffian.library.widget.RTextView mBottomRightButton,
      android.widget.LinearLayout mBottomTotalPriceLayout,
      android.widget.LinearLayout mButtonAliPay,
      android.widget.LinearLayout mButtonWeChatPay,
      android.widget.CheckBox mCheckBoxAli,
      android.widget.CheckBox mCheckBoxWechat,
      androidx.recyclerview.widget.RecyclerView mGoodsRecycler,
      android.widget.LinearLayout mNewLogisticsLL,
      android.widget.LinearLayout mPayWayLLShow,
      com.ruffian.library.widget.RLinearLayout mPayWayLayoutCheck,
      com.module.shop.databinding.IncludeOrderDetailTopStatusViewBinding mStatusTopInclude,
      android.widget.TextView mTextCoinNumber,
      android.widget.TextView mTextCouponsView,
      android.widget.TextView mTextOrderNumber,
      android.widget.TextView mTextPayMoney,
      android.widget.TextView mTextPayWay,
      android.widget.TextView mTextPlaceOrderDate,
      android.widget.TextView mTextShipMoney,
      android.widget.TextView mTotalPriceTv,
      android.view.View mViewOrderTopBg,
      android.widget.LinearLayout mYunFeiView,
      com.module.shop.databinding.IncludeOrderTopAddressLayoutBinding topAddressInclude) {
    // The subclass passes 0 as the local field count, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mBottomLeftButton = mBottomLeftButton;
    this.mBottomOrderNumLayout = mBottomOrderNumLayout;
    this.mBottomPayTotalPriceTv = mBottomPayTotalPriceTv;
    this.mBottomRightButton = mBottomRightButton;
    this.mBottomTotalPriceLayout = mBottomTotalPriceLayout;
    this.mButtonAliPay = mButtonAliPay;
    this.mButtonWeChatPay = mButtonWeChatPay;
    this.mCheckBoxAli = mCheckBoxAli;
    this.mCheckBoxWechat = mCheckBoxWechat;
    this.mGoodsRecycler = mGoodsRecycler;
    this.mNewLogisticsLL = mNewLogisticsLL;
    this.mPayWayLLShow = mPayWayLLShow;
    this.mPayWayLayoutCheck = mPayWayLayoutCheck;
    this.mStatusTopInclude = mStatusTopInclude;
    this.mTextCoinNumber = mTextCoinNumber;
    this.mTextCouponsView = mTextCouponsView;
    this.mTextOrderNumber = mTextOrderNumber;
    this.mTextPayMoney = mTextPayMoney;
    this.mTextPayWay = mTextPayWay;
    this.mTextPlaceOrderDate = mTextPlaceOrderDate;
    this.mTextShipMoney = mTextShipMoney;
    this.mTotalPriceTv = mTotalPriceTv;
    this.mViewOrderTopBg = mViewOrderTopBg;
    this.mYunFeiView = mYunFeiView;
    this.topAddressInclude = topAddressInclude;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is inflated detached, without parent layout params.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Meant for a view that is already the inflated root of activity_order_detail. The default
    // component is added before forwarding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
