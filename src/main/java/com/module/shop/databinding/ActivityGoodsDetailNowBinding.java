/*
 * Gives typed, final references to the views of the activity_goods_detail_now layout, plus factory
 * methods that inflate that layout or bind a tree already built from it. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with that layout id. The overloads without a
 * component argument substitute DataBindingUtil's default component, and bind goes through the
 * library's bind with the same id. Views arrive only through the protected constructor, which a
 * subclass calls with one view per field, and the fields stay fixed afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.module.library.widget.ObserveScrollView;
import com.module.shop.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * Shares no supertype with the other goods detail binding besides ViewDataBinding. Code serving
 * both screens must therefore handle each type separately, even for fields with the same name.
 */
public abstract class ActivityGoodsDetailNowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnJoinCarBottomPrice;

  @NonNull
  public final TextView btnJoinCarBottomText;

  @NonNull
  public final RTextView buttonByNow;

  @NonNull
  public final LinearLayout buttonCollect;

  @NonNull
  public final LinearLayout buttonCustomer;

  @NonNull
  public final RLinearLayout buttonJoinCarBottom;

  @NonNull
  public final RTextView buttonJoinCart;

  @NonNull
  public final LinearLayout buttonKefu;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final RLinearLayout detailPriceContainer;

  @NonNull
  public final ConstraintLayout goodDetailTopLL;

  @NonNull
  public final RTextView groupNumber;

  @NonNull
  public final LinearLayout groupTopLayout;

  @NonNull
  public final TextView groupedNumber;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final LinearLayout llSpecView;

  @NonNull
  public final ImageView mBackButton;

  @NonNull
  public final Banner mBannerView;

  @NonNull
  public final LinearLayout mBaseHead;

  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final ImageView mGoodDetailBack;

  @NonNull
  public final ImageView mGoodDetailShare;

  @NonNull
  public final LinearLayout mGoodsDetailContainer;

  @NonNull
  public final ObserveScrollView mScrollView;

  @NonNull
  public final ImageView mShareImage;

  @NonNull
  public final AppCompatImageView mShopCart;

  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKillNumber;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSaleNumber;

  @NonNull
  public final TextView tvSku;

  /**
   * Parameter order is the case-sensitive alphabetical order of the field names; for example,
   * buttonJoinCarBottom comes before buttonJoinCart and mBackButton before mBannerView. A subclass
   * must pass views in exactly this sequence, because several parameters share a type and a swap
   * would still compile.
   */
  protected ActivityGoodsDetailNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomView, TextView btnJoinCarBottomPrice,
      TextView btnJoinCarBottomText, RTextView buttonByNow, LinearLayout buttonCollect,
      LinearLayout buttonCustomer, RLinearLayout buttonJoinCarBottom, RTextView buttonJoinCart,
      LinearLayout buttonKefu, LinearLayout countdownLayout, RLinearLayout detailPriceContainer,
      ConstraintLayout goodDetailTopLL, RTextView groupNumber, LinearLayout groupTopLayout,
      TextView groupedNumber, ImageView imageCollect, LinearLayout llSpecView, ImageView mBackButton,
      Banner mBannerView, LinearLayout mBaseHead, CountdownView mCountDownView,
      ImageView mGoodDetailBack, ImageView mGoodDetailShare, LinearLayout mGoodsDetailContainer,
      ObserveScrollView mScrollView, ImageView mShareImage, AppCompatImageView mShopCart,
      TextView mTitleText, TextView tvCity, TextView tvGoodsName, TextView tvKillNumber,
      TextView tvNowPrice, TextView tvOldPrice, TextView tvSaleNumber, TextView tvSku) {
    // Forwards the count of observable fields the library should track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnJoinCarBottomPrice = btnJoinCarBottomPrice;
    this.btnJoinCarBottomText = btnJoinCarBottomText;
    this.buttonByNow = buttonByNow;
    this.buttonCollect = buttonCollect;
    this.buttonCustomer = buttonCustomer;
    this.buttonJoinCarBottom = buttonJoinCarBottom;
    this.buttonJoinCart = buttonJoinCart;
    this.buttonKefu = buttonKefu;
    this.countdownLayout = countdownLayout;
    this.detailPriceContainer = detailPriceContainer;
    this.goodDetailTopLL = goodDetailTopLL;
    this.groupNumber = groupNumber;
    this.groupTopLayout = groupTopLayout;
    this.groupedNumber = groupedNumber;
    this.imageCollect = imageCollect;
    this.llSpecView = llSpecView;
    this.mBackButton = mBackButton;
    this.mBannerView = mBannerView;
    this.mBaseHead = mBaseHead;
    this.mCountDownView = mCountDownView;
    this.mGoodDetailBack = mGoodDetailBack;
    this.mGoodDetailShare = mGoodDetailShare;
    this.mGoodsDetailContainer = mGoodsDetailContainer;
    this.mScrollView = mScrollView;
    this.mShareImage = mShareImage;
    this.mShopCart = mShopCart;
    this.mTitleText = mTitleText;
    this.tvCity = tvCity;
    this.tvGoodsName = tvGoodsName;
    this.tvKillNumber = tvKillNumber;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSku = tvSku;
  }

  @NonNull
  public static ActivityGoodsDetailNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps any adapters installed through
    // DataBindingUtil.setDefaultComponent in effect for this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_goods_detail_now and binds the result. attachToRoot decides whether the
    // new tree is added to root or root only lends its layout parameters.
    return ViewDataBinding.<ActivityGoodsDetailNowBinding>inflateInternal(inflater, R.layout.activity_goods_detail_now, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller is responsible for placing the returned
    // root, for example as the activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give the same detached inflation as the overload above.
    return ViewDataBinding.<ActivityGoodsDetailNowBinding>inflateInternal(inflater, R.layout.activity_goods_detail_now, null, false, component);
  }

  @NonNull
  public static ActivityGoodsDetailNowBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailNowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for an existing tree from this layout id. The cast holds only
    // when that id resolves to a subclass of this type.
    return (ActivityGoodsDetailNowBinding)bind(component, view, R.layout.activity_goods_detail_now);
  }
}
