/*
 * Abstract binding type for activity_shop_list that holds five final view references: a back
 * ImageView, two TextViews, a RecyclerView and a SmartRefreshLayout. A subclass hands these views
 * to the protected constructor, which assigns them once. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root view.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated forms.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of activity_shop_list that carry ids. Fields are set once in the constructor.
 */
public abstract class ActivityShopListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBackButton;

  @NonNull
  public final TextView mCityButton;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * The parameter order matches the field order, which is sorted by name. mCityButton and mTitle
   * are both TextView, so a subclass passing them in the wrong positions would still compile.
   */
  protected ActivityShopListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mBackButton, TextView mCityButton, RecyclerView mRecyclerView, TextView mTitle, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackButton = mBackButton;
    this.mCityButton = mCityButton;
    this.mRecyclerView = mRecyclerView;
    this.mTitle = mTitle;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot decides whether the inflated tree joins
    // root.
    return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller attaches
    // the root view.
    return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_shop_list, null, false, component);
  }

  public static ActivityShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shop_list, otherwise the result cannot be
    // this type.
    return (ActivityShopListBinding)bind(component, view, com.business.appointment.R.layout.activity_shop_list);
  }
}
