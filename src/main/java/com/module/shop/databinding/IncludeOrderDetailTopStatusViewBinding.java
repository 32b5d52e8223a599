/*
 * Holds seven view references for include_order_detail_top_status_view: a CountdownView, a
 * LinearLayout, an ImageView, a RelativeLayout and three TextViews. It offers static factories
 * that inflate that layout or bind to a view already inflated from it. Each short overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or bind with the layout id, which choose the
 * concrete subclass. The fields are final and set once by the protected constructor.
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

import cn.iwgang.countdownview.CountdownView;

import com.module.shop.R;

public abstract class IncludeOrderDetailTopStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final LinearLayout mCountdownLayout;

  @NonNull
  public final ImageView mOrderStatusImg;

  @NonNull
  public final RelativeLayout mStatusLayout;

  @NonNull
  public final TextView mTextOrderStatus;

  @NonNull
  public final TextView mTvCountdownSuffix;

  @NonNull
  public final TextView mTvOrderStatusBottom;

  /**
   * Parameters are alphabetical and mirror the fields. The three TextViews are adjacent, so
   * swapping them still compiles and silently binds the wrong views.
   */
  protected IncludeOrderDetailTopStatusViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView mCountDownView, LinearLayout mCountdownLayout,
      ImageView mOrderStatusImg, RelativeLayout mStatusLayout, TextView mTextOrderStatus,
      TextView mTvCountdownSuffix, TextView mTvOrderStatusBottom) {
    // _localFieldCount sizes the parent's storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCountDownView = mCountDownView;
    this.mCountdownLayout = mCountdownLayout;
    this.mOrderStatusImg = mOrderStatusImg;
    this.mStatusLayout = mStatusLayout;
    this.mTextOrderStatus = mTextOrderStatus;
    this.mTvCountdownSuffix = mTvCountdownSuffix;
    this.mTvOrderStatusBottom = mTvOrderStatusBottom;
  }

  @NonNull
  public static IncludeOrderDetailTopStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. With a null root, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderDetailTopStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and the explicit type argument fixes the
    // returned type.
    return ViewDataBinding.<IncludeOrderDetailTopStatusViewBinding>inflateInternal(inflater, R.layout.include_order_detail_top_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOrderDetailTopStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderDetailTopStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<IncludeOrderDetailTopStatusViewBinding>inflateInternal(inflater, R.layout.include_order_detail_top_status_view, null, false, component);
  }

  public static IncludeOrderDetailTopStatusViewBinding bind(@NonNull View view) {
    // The view must come from include_order_detail_top_status_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderDetailTopStatusViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving the binding for this layout id. A view inflated from
    // another layout would not give this type.
    return (IncludeOrderDetailTopStatusViewBinding)bind(component, view, R.layout.include_order_detail_top_status_view);
  }
}
