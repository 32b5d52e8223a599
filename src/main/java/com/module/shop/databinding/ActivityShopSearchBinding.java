/*
 * Holds typed references to the views of the activity_shop_search layout: two FlowLayouts, a
 * ClearEditText, a RecyclerView, a LinearLayout and two text views. The static inflate and bind
 * overloads give two ways to obtain it. Overloads without a component look up DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass
 * R.layout.activity_shop_search to the library's inflateInternal or bind, and the library builds
 * the subclass that supplies the views to the constructor.
 */
package com.module.shop.databinding;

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

import com.module.library.widget.ClearEditText;
import com.module.shop.R;
import com.module.ui.flowlayout.FlowLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract so that callers receive a concrete subclass, such as ActivityShopSearchBindingImpl,
 * through the static factories.
 */
public abstract class ActivityShopSearchBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowClean;

  @NonNull
  public final FlowLayout flowHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView mSearchRecycler;

  @NonNull
  public final ClearEditText rlvSearch;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvClean;

  /**
   * Parameters are positional and must follow field order; flowClean and flowHot share a type, so
   * swapping them would compile silently.
   */
  protected ActivityShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowClean, FlowLayout flowHot, LinearLayout llSearch,
      RecyclerView mSearchRecycler, ClearEditText rlvSearch, RTextView tvCancel,
      TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowClean = flowClean;
    this.flowHot = flowHot;
    this.llSearch = llSearch;
    this.mSearchRecycler = mSearchRecycler;
    this.rlvSearch = rlvSearch;
    this.tvCancel = tvCancel;
    this.tvClean = tvClean;
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout root is returned without a parent and unattached.
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, null, false, component);
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the caller control over the parent and attachment while still using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, root, attachToRoot, component);
  }

  public static ActivityShopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_shop_search; the cast assumes the library returns a binding
    // of this type for that layout id.
    return (ActivityShopSearchBinding)bind(component, view, R.layout.activity_shop_search);
  }
}
