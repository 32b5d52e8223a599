/*
 * Holds typed references to the eleven id-bearing views of the shop fragment layout, set once in
 * the constructor and final afterwards, so callers read them as fields instead of looking views
 * up. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_shop,
 * and the bind overloads attach to a view already inflated from that layout. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones
 * that take it. The protected constructor receives the views in field order.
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

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RLinearLayout llCollege;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout mAppbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mCollageRecyclerView;

  @NonNull
  public final android.widget.TextView mCountDownViewTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mLimitedRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final com.ruffian.library.widget.RLinearLayout mSearchLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mShopCart;

  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final com.module.library.viewpager.CancelAnimationViewPager mViewPager;

  @NonNull
  public final com.ruffian.library.widget.RLinearLayout rlPush;

  /**
   * Arguments arrive in the same order as the fields, and that order must be kept: mixing up the
   * two RecyclerView arguments or the three RLinearLayout ones still compiles but points the
   * fields at the wrong views. _localFieldCount is handed to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RLinearLayout llCollege,
      com.google.android.material.appbar.AppBarLayout mAppbarLayout,
      androidx.recyclerview.widget.RecyclerView mCollageRecyclerView,
      android.widget.TextView mCountDownViewTitle,
      androidx.recyclerview.widget.RecyclerView mLimitedRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView,
      com.ruffian.library.widget.RLinearLayout mSearchLayout,
      androidx.appcompat.widget.AppCompatImageView mShopCart,
      com.module.library.tablayout.SlidingTabLayout mTabLayout,
      com.module.library.viewpager.CancelAnimationViewPager mViewPager,
      com.ruffian.library.widget.RLinearLayout rlPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCollege = llCollege;
    this.mAppbarLayout = mAppbarLayout;
    this.mCollageRecyclerView = mCollageRecyclerView;
    this.mCountDownViewTitle = mCountDownViewTitle;
    this.mLimitedRecyclerView = mLimitedRecyclerView;
    this.mRefreshView = mRefreshView;
    this.mSearchLayout = mSearchLayout;
    this.mShopCart = mShopCart;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.rlPush = rlPush;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has effect when root is non-null; with a null root the returned view is
    // not attached and gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and the caller adds
    // binding.getRoot() where needed.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for R.layout.fragment_shop and builds it over an existing view
    // tree, so view must come from that layout.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
