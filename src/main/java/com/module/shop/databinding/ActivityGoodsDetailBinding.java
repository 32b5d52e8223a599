/*
 * Exposes typed, final references to the views of the activity_goods_detail layout, together with
 * the static entry points that create or look up its binding. Every inflate overload ends in the
 * library's inflateInternal with that layout id, which builds the view tree and returns the
 * concrete subclass. bind instead wraps a tree that is already inflated. A subclass supplies each
 * view once through the protected constructor, in the parameter order declared there. The fields
 * never change after that, so a reference read once stays valid for the life of the binding.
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
import com.module.shop.widget.CollegeTeamView;
import com.module.shop.widget.CouponsContainer;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * Abstract, with a protected constructor: callers obtain instances through inflate or bind, and a
 * subclass performs the view lookup and hands the views in.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarDirector;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnJoinCarBottomPrice;

  @NonNull
  public final TextView btnJoinCarBottomText;

  @NonNull
  public final TextView buttonBuyReturn;

  @NonNull
  public final RTextView buttonByNow;

  @NonNull
  public final LinearLayout buttonCollect;

  @NonNull
  public final LinearLayout buttonCustomer;

  @NonNull
  public final RLinearLayout buttonJoinCarBottom;

  @NonNull
  public final LinearLayout buttonRanking;

  @NonNull
  public final RTextView buttonTopJoinCart;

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
  public final ImageView mBackButton;

  @NonNull
  public final Banner mBannerCollegeView;

  @NonNull
  public final Banner mBannerView;

  @NonNull
  public final LinearLayout mBaseHead;

  @NonNull
  public final CollegeTeamView mCollegeView;

  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final TextView mCountdownLabelText;

  @NonNull
  public final ImageView mGoodDetailBack;

  @NonNull
  public final ImageView mGoodDetailShare;

  @NonNull
  public final LinearLayout mGoodsDetailContainer;

  /**
   * Typed as the module's own CouponsContainer rather than a plain ViewGroup, so callers can use
   * that widget's methods without casting.
   */
  @NonNull
  public final CouponsContainer mRecyclerCoupons;

  @NonNull
  public final LinearLayout mRecyclerGroup;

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
  public final TextView tvDirectorDes;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKillNumber;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSaleNumber;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTemp;

  /**
   * Parameters follow the case-sensitive alphabetical order of the field names (for example,
   * groupNumber, groupTopLayout, then groupedNumber), not the order of the views in the layout.
   * Many parameters share a type, such as TextView, so a subclass that passes two of them in the
   * wrong order still compiles and silently wires the wrong view.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarDirector, LinearLayout bottomView, TextView btnJoinCarBottomPrice,
      TextView btnJoinCarBottomText, TextView buttonBuyReturn, RTextView buttonByNow,
      LinearLayout buttonCollect, LinearLayout buttonCustomer, RLinearLayout buttonJoinCarBottom,
      LinearLayout buttonRanking, RTextView buttonTopJoinCart, LinearLayout countdownLayout,
      RLinearLayout detailPriceContainer, ConstraintLayout goodDetailTopLL, RTextView groupNumber,
      LinearLayout groupTopLayout, TextView groupedNumber, ImageView imageCollect,
      ImageView mBackButton, Banner mBannerCollegeView, Banner mBannerView, LinearLayout mBaseHead,
      CollegeTeamView mCollegeView, CountdownView mCountDownView, TextView mCountdownLabelText,
      ImageView mGoodDetailBack, ImageView mGoodDetailShare, LinearLayout mGoodsDetailContainer,
      CouponsContainer mRecyclerCoupons, LinearLayout mRecyclerGroup, ObserveScrollView mScrollView,
      ImageView mShareImage, AppCompatImageView mShopCart, TextView mTitleText, TextView tvCity,
      TextView tvDirectorDes, TextView tvDirectorName, TextView tvGoodsName, TextView tvKillNumber,
      TextView tvNowPrice, TextView tvOldPrice, TextView tvRanking, TextView tvSaleNumber,
      TextView tvSku, TextView tvTemp) {
    // _localFieldCount is the number of observable fields the library tracks for this binding. The
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarDirector = avatarDirector;
    this.bottomView = bottomView;
    this.btnJoinCarBottomPrice = btnJoinCarBottomPrice;
    this.btnJoinCarBottomText = btnJoinCarBottomText;
    this.buttonBuyReturn = buttonBuyReturn;
    this.buttonByNow = buttonByNow;
    this.buttonCollect = buttonCollect;
    this.buttonCustomer = buttonCustomer;
    this.buttonJoinCarBottom = buttonJoinCarBottom;
    this.buttonRanking = buttonRanking;
    this.buttonTopJoinCart = buttonTopJoinCart;
    this.countdownLayout = countdownLayout;
    this.detailPriceContainer = detailPriceContainer;
    this.goodDetailTopLL = goodDetailTopLL;
    this.groupNumber = groupNumber;
    this.groupTopLayout = groupTopLayout;
    this.groupedNumber = groupedNumber;
    this.imageCollect = imageCollect;
    this.mBackButton = mBackButton;
    this.mBannerCollegeView = mBannerCollegeView;
    this.mBannerView = mBannerView;
    this.mBaseHead = mBaseHead;
    this.mCollegeView = mCollegeView;
    this.mCountDownView = mCountDownView;
    this.mCountdownLabelText = mCountdownLabelText;
    this.mGoodDetailBack = mGoodDetailBack;
    this.mGoodDetailShare = mGoodDetailShare;
    this.mGoodsDetailContainer = mGoodsDetailContainer;
    this.mRecyclerCoupons = mRecyclerCoupons;
    this.mRecyclerGroup = mRecyclerGroup;
    this.mScrollView = mScrollView;
    this.mShareImage = mShareImage;
    this.mShopCart = mShopCart;
    this.mTitleText = mTitleText;
    this.tvCity = tvCity;
    this.tvDirectorDes = tvDirectorDes;
    this.tvDirectorName = tvDirectorName;
    this.tvGoodsName = tvGoodsName;
    this.tvKillNumber = tvKillNumber;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRanking = tvRanking;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSku = tvSku;
    this.tvTemp = tvTemp;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters installed through
    // DataBindingUtil.setDefaultComponent apply without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_goods_detail through the LayoutInflater and builds the
    // binding for the result. With attachToRoot true the tree is added to root; with a non-null
    // root and false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root view has no parent until
    // the caller adds it, for example through Activity.setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same parentless inflation as the overload above.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to the library, which builds the binding for an already
    // inflated tree. The cast relies on that layout id resolving to a subclass of this type.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
