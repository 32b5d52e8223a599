/*
 * Exposes the goods list and the refresh container of activity_must_buy as final fields. A binding
 * is built either by inflating that layout or by binding a root that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call into ViewDataBinding with R.layout.activity_must_buy.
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

public abstract class ActivityMustBuyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mGoodsRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  /**
   * ActivityMustBuyBindingImpl supplies these arguments in this order, from bindings[1] and
   * bindings[2]. Swapping the two parameters would fail at the casts.
   */
  protected ActivityMustBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mGoodsRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    // The local field count is 0 from the subclass, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.mGoodsRecyclerView = mGoodsRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static ActivityMustBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMustBuyBinding>inflateInternal(inflater, R.layout.activity_must_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMustBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root stays detached and gets no parent layout params.
    return ViewDataBinding.<ActivityMustBuyBinding>inflateInternal(inflater, R.layout.activity_must_buy, null, false, component);
  }

  public static ActivityMustBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMustBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (ActivityMustBuyBinding)bind(component, view, R.layout.activity_must_buy);
  }
}
