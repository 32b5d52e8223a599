/*
 * Holds final references to the twelve views of the activity_college_detail layout, among them
 * text and image views, a countdown view and two RecyclerViews. It also provides static factories
 * that inflate that layout or bind to a view already inflated from it. Every overload without a
 * component fetches DataBindingUtil's default component and forwards to the deprecated overload
 * that accepts one, which passes R.layout.activity_college_detail to ViewDataBinding. Fields are
 * assigned once in the constructor and never reassigned.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityCollegeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodsOldText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final RImageView ivGoods;

  @NonNull
  public final TextView mAttributesName;

  @NonNull
  public final RTextView mButtonSendFriend;

  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final RecyclerView mGoodsRecycler;

  @NonNull
  public final RecyclerView mGroupRecyclerView;

  @NonNull
  public final LinearLayout mItemConvert;

  @NonNull
  public final ImageView mIvCollegeStatus;

  @NonNull
  public final TextView mTvCollegeStatus;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the ids. The
   * subclass casts its slots to match; for example, goodName is passed from slot 3 and
   * mTvCollegeStatus from slot 8.
   */
  protected ActivityCollegeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodName, TextView goodsOldText, TextView goodsPriceText,
      RImageView ivGoods, TextView mAttributesName, RTextView mButtonSendFriend,
      CountdownView mCountDownView, RecyclerView mGoodsRecycler, RecyclerView mGroupRecyclerView,
      LinearLayout mItemConvert, ImageView mIvCollegeStatus, TextView mTvCollegeStatus) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodName = goodName;
    this.goodsOldText = goodsOldText;
    this.goodsPriceText = goodsPriceText;
    this.ivGoods = ivGoods;
    this.mAttributesName = mAttributesName;
    this.mButtonSendFriend = mButtonSendFriend;
    this.mCountDownView = mCountDownView;
    this.mGoodsRecycler = mGoodsRecycler;
    this.mGroupRecyclerView = mGroupRecyclerView;
    this.mItemConvert = mItemConvert;
    this.mIvCollegeStatus = mIvCollegeStatus;
    this.mTvCollegeStatus = mTvCollegeStatus;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters.
   */
  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollegeDetailBinding>inflateInternal(inflater, R.layout.activity_college_detail, root, attachToRoot, component);
  }

  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached and without parent layout parameters.
    return ViewDataBinding.<ActivityCollegeDetailBinding>inflateInternal(inflater, R.layout.activity_college_detail, null, false, component);
  }

  public static ActivityCollegeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollegeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type; the layout id tells ViewDataBinding which
    // binding to build for the view.
    return (ActivityCollegeDetailBinding)bind(component, view, R.layout.activity_college_detail);
  }
}
