/*
 * Abstract binding for the activity_allorder_detail layout, an order detail screen. It holds a
 * pull-to-refresh container, a goods recycler, and many linear layouts and text views for price,
 * coupon, debt, member, activity and creator rows. The constructor takes each view from the
 * generated subclass and stores it in a public final field, so screen code can reach every view
 * directly without lookups. The static inflate and bind methods create or attach an instance. The
 * component-free overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAllorderDetailBinding extends ViewDataBinding {
  /**
   * The LinearLayout fields hold container views from the layout; like every field here, each is
   * non-null once the binding exists.
   */
  @NonNull
  public final LinearLayout llBuycarWaitorderActivity;

  @NonNull
  public final LinearLayout llBuycarWaitorderMember;

  @NonNull
  public final LinearLayout llCenterTitle;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final LinearLayout llDebtLayout;

  @NonNull
  public final LinearLayout llDebtPrice;

  @NonNull
  public final LinearLayout llFinancerefundflagLayout;

  @NonNull
  public final LinearLayout llOpenorderName;

  @NonNull
  public final LinearLayout llTopay;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final LinearLayout llyBottom;

  /**
   * Typed as SmartRefreshLayout, so refresh callbacks and state can be set on it without a cast.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * Shows the order's goods; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvGoodsRecycler;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvCaiwuRemark;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvCreateOrderName;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvDebtPrice;

  @NonNull
  public final TextView tvDebtRemark;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvOpenorderName;

  @NonNull
  public final TextView tvOpenorderTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  /**
   * The only field typed as RTextView rather than TextView; the layout must declare that widget,
   * or the cast in the subclass fails.
   */
  @NonNull
  public final RTextView tvQfkm;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTopay;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvZongjiPrice;

  /**
   * Arguments come in alphabetical order of field name and must match the order in which the
   * generated subclass passes views. Swapping two arguments of the same type would still compile
   * but would bind the wrong view.
   */
  protected ActivityAllorderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBuycarWaitorderActivity,
      LinearLayout llBuycarWaitorderMember, LinearLayout llCenterTitle, LinearLayout llCouponPrice,
      LinearLayout llDebtLayout, LinearLayout llDebtPrice,
      LinearLayout llFinancerefundflagLayout, LinearLayout llOpenorderName, LinearLayout llTopay,
      LinearLayout llWaitPay, LinearLayout llyBottom, SmartRefreshLayout mRefreshView,
      RecyclerView rvGoodsRecycler, TextView tvActivity, TextView tvCaiwuRemark,
      TextView tvCouponPrice, TextView tvCouponStatus, TextView tvCreateOrderName,
      TextView tvCreateOrderTime, TextView tvDebtPrice, TextView tvDebtRemark,
      TextView tvDiscountPrice, TextView tvMemberName, TextView tvMemberPrice,
      TextView tvOpenorderName, TextView tvOpenorderTitle, TextView tvOrderId, TextView tvPrice,
      RTextView tvQfkm, TextView tvTitleLeft, TextView tvTopay, TextView tvWaitPay,
      TextView tvZongjiPrice) {
    // _localFieldCount, the number of observed fields the subclass tracks, is forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBuycarWaitorderActivity = llBuycarWaitorderActivity;
    this.llBuycarWaitorderMember = llBuycarWaitorderMember;
    this.llCenterTitle = llCenterTitle;
    this.llCouponPrice = llCouponPrice;
    this.llDebtLayout = llDebtLayout;
    this.llDebtPrice = llDebtPrice;
    this.llFinancerefundflagLayout = llFinancerefundflagLayout;
    this.llOpenorderName = llOpenorderName;
    this.llTopay = llTopay;
    this.llWaitPay = llWaitPay;
    this.llyBottom = llyBottom;
    this.mRefreshView = mRefreshView;
    this.rvGoodsRecycler = rvGoodsRecycler;
    this.tvActivity = tvActivity;
    this.tvCaiwuRemark = tvCaiwuRemark;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCreateOrderName = tvCreateOrderName;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvDebtPrice = tvDebtPrice;
    this.tvDebtRemark = tvDebtRemark;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMemberName = tvMemberName;
    this.tvMemberPrice = tvMemberPrice;
    this.tvOpenorderName = tvOpenorderName;
    this.tvOpenorderTitle = tvOpenorderTitle;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvQfkm = tvQfkm;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTopay = tvTopay;
    this.tvWaitPay = tvWaitPay;
    this.tvZongjiPrice = tvZongjiPrice;
  }

  @NonNull
  public static ActivityAllorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_allorder_detail and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAllorderDetailBinding>inflateInternal(inflater, R.layout.activity_allorder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root.
    return ViewDataBinding.<ActivityAllorderDetailBinding>inflateInternal(inflater, R.layout.activity_allorder_detail, null, false, component);
  }

  public static ActivityAllorderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllorderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_allorder_detail.
    return (ActivityAllorderDetailBinding)bind(component, view, R.layout.activity_allorder_detail);
  }
}
