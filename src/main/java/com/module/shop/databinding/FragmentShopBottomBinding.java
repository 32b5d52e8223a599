/*
 * Holds the two views of fragment_shop_bottom, a RecyclerView and a SmartRefreshLayout, and offers
 * static factories that inflate that layout or attach to an already inflated view. Each
 * convenience overload supplies DataBindingUtil's default component and forwards to a deprecated
 * overload that takes the component explicitly. That overload calls ViewDataBinding's
 * inflateInternal or bind, which pick the concrete binding for the layout id.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShopBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mLikeRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * The views arrive already looked up by the subclass. Being final, they stay fixed for the life
   * of the binding.
   */
  protected FragmentShopBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mLikeRecyclerView, SmartRefreshLayout mRefreshView) {
    // _localFieldCount sizes the parent's storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mLikeRecyclerView = mLikeRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static FragmentShopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root, and a null
    // root leaves nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBottomBinding>inflateInternal(inflater, R.layout.fragment_shop_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the result unattached, so no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentShopBottomBinding>inflateInternal(inflater, R.layout.fragment_shop_bottom, null, false, component);
  }

  public static FragmentShopBottomBinding bind(@NonNull View view) {
    // Works only on a view inflated from fragment_shop_bottom.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed selects this layout's binding. A view from
    // another layout would not yield this type.
    return (FragmentShopBottomBinding)bind(component, view, R.layout.fragment_shop_bottom);
  }
}
