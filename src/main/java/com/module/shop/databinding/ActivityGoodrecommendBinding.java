/*
 * Holds final references to four views of the activity_goodrecommend layout, a RecyclerView, a
 * SmartRefreshLayout and two image views, and provides static factories that inflate that layout
 * or bind a view already inflated from it. The fields and their types match those of
 * ActivityDiscountAreaBinding, but the layout id differs, so one binding cannot be cast to the
 * other. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overload that takes one.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGoodrecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mGoodsRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final AppCompatImageView mShopCart;

  @NonNull
  public final ImageView mTopHeadImageView;

  /**
   * Views arrive in field-name order and are stored once; a subclass must pass them in this order.
   */
  protected ActivityGoodrecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mGoodsRecyclerView, SmartRefreshLayout mRefreshView,
      AppCompatImageView mShopCart, ImageView mTopHeadImageView) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mGoodsRecyclerView = mGoodsRecyclerView;
    this.mRefreshView = mRefreshView;
    this.mShopCart = mShopCart;
    this.mTopHeadImageView = mTopHeadImageView;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  public static ActivityGoodrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodrecommendBinding>inflateInternal(inflater, R.layout.activity_goodrecommend, root, attachToRoot, component);
  }

  public static ActivityGoodrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityGoodrecommendBinding>inflateInternal(inflater, R.layout.activity_goodrecommend, null, false, component);
  }

  public static ActivityGoodrecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodrecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type; R.layout.activity_goodrecommend selects
    // which binding is built for the view.
    return (ActivityGoodrecommendBinding)bind(component, view, R.layout.activity_goodrecommend);
  }
}
