/*
 * Holds 18 view references for header_shop_layout: a Banner, six RoundedImageViews, a
 * CountdownView, a RecyclerView, an RImageView, an ImageView, an RTextView, an RLinearLayout, a
 * LinearLayout and four TextViews. Static factories inflate that layout or bind to an existing
 * view. The short overloads supply DataBindingUtil's default component and delegate to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with R.layout.header_shop_layout.
 * All fields are final and set once by the protected constructor, which a subclass calls after
 * looking the views up.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.module.shop.R;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public abstract class HeaderShopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RImageView goodsPicCollage;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final RTextView mButtonCollsge;

  @NonNull
  public final RLinearLayout mCollegeLayout;

  /**
   * CountdownView comes from the cn.iwgang countdownview library and is set like the other views,
   * with no timer state kept here.
   */
  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final TextView mCountDownViewTitle;

  @NonNull
  public final RoundedImageView mImageDiscount;

  @NonNull
  public final RoundedImageView mImageFirstOrder;

  @NonNull
  public final RoundedImageView mImageGoodRecommend;

  @NonNull
  public final RoundedImageView mImageHotSale;

  @NonNull
  public final RoundedImageView mImageMustBy;

  @NonNull
  public final RoundedImageView mImagePackage;

  @NonNull
  public final LinearLayout mLimitContainer;

  @NonNull
  public final RecyclerView mLimitedRecyclerView;

  @NonNull
  public final TextView mTextCollagePeople;

  @NonNull
  public final TextView mTextSalePrice;

  /**
   * The Banner type comes from the com.youth library. This class only keeps the reference, and any
   * adapter or data is set by callers.
   */
  @NonNull
  public final Banner mTopBannerView;

  @NonNull
  public final TextView singlePriceText;

  /**
   * Parameters are in alphabetical order and match the fields one to one. Six share the
   * RoundedImageView type and four the TextView type, so arguments swapped within a type still
   * compile and would bind the wrong view.
   */
  protected HeaderShopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView goodsPicCollage, ImageView ivHotTag, RTextView mButtonCollsge,
      RLinearLayout mCollegeLayout, CountdownView mCountDownView, TextView mCountDownViewTitle,
      RoundedImageView mImageDiscount, RoundedImageView mImageFirstOrder,
      RoundedImageView mImageGoodRecommend, RoundedImageView mImageHotSale,
      RoundedImageView mImageMustBy, RoundedImageView mImagePackage, LinearLayout mLimitContainer,
      RecyclerView mLimitedRecyclerView, TextView mTextCollagePeople, TextView mTextSalePrice,
      Banner mTopBannerView, TextView singlePriceText) {
    // _localFieldCount sizes the parent's storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsPicCollage = goodsPicCollage;
    this.ivHotTag = ivHotTag;
    this.mButtonCollsge = mButtonCollsge;
    this.mCollegeLayout = mCollegeLayout;
    this.mCountDownView = mCountDownView;
    this.mCountDownViewTitle = mCountDownViewTitle;
    this.mImageDiscount = mImageDiscount;
    this.mImageFirstOrder = mImageFirstOrder;
    this.mImageGoodRecommend = mImageGoodRecommend;
    this.mImageHotSale = mImageHotSale;
    this.mImageMustBy = mImageMustBy;
    this.mImagePackage = mImagePackage;
    this.mLimitContainer = mLimitContainer;
    this.mLimitedRecyclerView = mLimitedRecyclerView;
    this.mTextCollagePeople = mTextCollagePeople;
    this.mTextSalePrice = mTextSalePrice;
    this.mTopBannerView = mTopBannerView;
    this.singlePriceText = singlePriceText;
  }

  @NonNull
  public static HeaderShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree joins root. With a null root,
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal builds, and the result is typed
    // by the explicit type argument.
    return ViewDataBinding.<HeaderShopLayoutBinding>inflateInternal(inflater, R.layout.header_shop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root itself.
    return ViewDataBinding.<HeaderShopLayoutBinding>inflateInternal(inflater, R.layout.header_shop_layout, null, false, component);
  }

  public static HeaderShopLayoutBinding bind(@NonNull View view) {
    // The view must have been inflated from header_shop_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderShopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the binding for header_shop_layout. A view from another layout
    // would not produce this type.
    return (HeaderShopLayoutBinding)bind(component, view, R.layout.header_shop_layout);
  }
}
