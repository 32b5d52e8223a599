/*
 * Holds final references to four views of the activity_discount_area layout, a RecyclerView, a
 * SmartRefreshLayout and two image views. It provides static factories that inflate that layout or
 * bind to a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overload that takes one, which
 * hands R.layout.activity_discount_area to ViewDataBinding.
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

public abstract class ActivityDiscountAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mGoodsRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final AppCompatImageView mShopCart;

  @NonNull
  public final ImageView mTopHeadImageView;

  /**
   * The parameters follow field-name order. The subclass casts its mapped slots to match, passing
   * slot 3 first as mGoodsRecyclerView.
   */
  protected ActivityDiscountAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mGoodsRecyclerView, SmartRefreshLayout mRefreshView,
      AppCompatImageView mShopCart, ImageView mTopHeadImageView) {
    // _localFieldCount is the number of observable fields tracked for this binding; the subclass
    // passes 0.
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
  public static ActivityDiscountAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountAreaBinding>inflateInternal(inflater, R.layout.activity_discount_area, root, attachToRoot, component);
  }

  public static ActivityDiscountAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityDiscountAreaBinding>inflateInternal(inflater, R.layout.activity_discount_area, null, false, component);
  }

  public static ActivityDiscountAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type; the layout id selects which binding is
    // built for the view.
    return (ActivityDiscountAreaBinding)bind(component, view, R.layout.activity_discount_area);
  }
}
