/*
 * Declares the typed view handles for the exchange details screen and the static factories that
 * produce them. The inflate overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads with a component argument. Those overloads
 * inflate R.layout.activity_exchangedetails through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated in the same way. The protected constructor is the
 * only place the nine final fields are set, so a subclass must supply every view at construction.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

/**
 * Binding for R.layout.activity_exchangedetails. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityExchangedetailsBinding extends ViewDataBinding {
  /**
   * Starts with a capital letter to match the id R.id.DefaultToolbar, which the subclass places in
   * slot 6.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar DefaultToolbar;

  @NonNull
  public final android.widget.ImageView mBackButton;

  /**
   * A Banner from the com.youth.banner library. The subclass casts slot 2 to this type, so the
   * layout must use that class.
   */
  @NonNull
  public final com.youth.banner.Banner mBannerView;

  @NonNull
  public final android.widget.LinearLayout mGoodsDetailContainer;

  @NonNull
  public final android.widget.TextView mGoodsName;

  @NonNull
  public final android.widget.TextView mOnlineexpress;

  @NonNull
  public final android.widget.TextView mStoreexpress;

  @NonNull
  public final android.widget.TextView mTextCoinNum;

  /**
   * Typed as the library's ObserveScrollView even though the name suggests a NestedScrollView.
   */
  @NonNull
  public final com.module.library.widget.ObserveScrollView nestedScrollView;

  /**
   * Views arrive in alphabetical field order, which differs from the slot order in the subclass id
   * table. For example, DefaultToolbar comes first but is slot 6.
   */
  protected ActivityExchangedetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar DefaultToolbar, android.widget.ImageView mBackButton, com.youth.banner.Banner mBannerView, android.widget.LinearLayout mGoodsDetailContainer, android.widget.TextView mGoodsName, android.widget.TextView mOnlineexpress, android.widget.TextView mStoreexpress, android.widget.TextView mTextCoinNum, com.module.library.widget.ObserveScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DefaultToolbar = DefaultToolbar;
    this.mBackButton = mBackButton;
    this.mBannerView = mBannerView;
    this.mGoodsDetailContainer = mGoodsDetailContainer;
    this.mGoodsName = mGoodsName;
    this.mOnlineexpress = mOnlineexpress;
    this.mStoreexpress = mStoreexpress;
    this.mTextCoinNum = mTextCoinNum;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. The returned binding still refers
   * to the inflated layout's own views.
   */
  @NonNull
  public static ActivityExchangedetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths that take a parent end here. The layout id is fixed, so this method only
   * ever inflates activity_exchangedetails.
   */
  @Deprecated
  @NonNull
  public static ActivityExchangedetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangedetailsBinding>inflateInternal(inflater, R.layout.activity_exchangedetails, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityExchangedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangedetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangedetailsBinding>inflateInternal(inflater, R.layout.activity_exchangedetails, null, false, component);
  }

  /**
   * Binds views that were inflated elsewhere. The view given must be the root of
   * activity_exchangedetails.
   */
  public static ActivityExchangedetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangedetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind selects which binding is built, and the result is cast
    // to this type.
    return (ActivityExchangedetailsBinding)bind(component, view, R.layout.activity_exchangedetails);
  }
}
