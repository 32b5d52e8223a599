/*
 * Gives typed access to the ten views of the header_home layout: a TimeToastView, three Banners,
 * three RecyclerViews, two LinearLayouts and a TextView. Each is a final, non-null field that the
 * protected constructor sets once from the views the subclass found in the inflated tree. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.home.R;

public abstract class HeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final module.mivatra.common.widget.TimeToastView mHeaderTimeToastView;

  @NonNull
  public final com.youth.banner.Banner mBannerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mHeaderBtnRecyclerView;

  @NonNull
  public final com.youth.banner.Banner mBannerNewsView;

  @NonNull
  public final android.widget.LinearLayout mNewClientLL;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mHeaderNewRecyclerView;

  @NonNull
  public final android.widget.LinearLayout mHotClientLL;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mHeaderHotRecyclerView;

  @NonNull
  public final android.widget.TextView mHeaderCaseViewTitle;

  @NonNull
  public final com.youth.banner.Banner mHeaderCaseView;

  /**
   * The argument order must match the order in which the subclass casts bindings[1] through
   * bindings[10]. Swapping two arguments of the same type, such as two Banners or two
   * RecyclerViews, still compiles but binds each field to the wrong view.
   */
  protected HeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      module.mivatra.common.widget.TimeToastView mHeaderTimeToastView,
      com.youth.banner.Banner mBannerView,
      androidx.recyclerview.widget.RecyclerView mHeaderBtnRecyclerView,
      com.youth.banner.Banner mBannerNewsView,
      android.widget.LinearLayout mNewClientLL,
      androidx.recyclerview.widget.RecyclerView mHeaderNewRecyclerView,
      android.widget.LinearLayout mHotClientLL,
      androidx.recyclerview.widget.RecyclerView mHeaderHotRecyclerView,
      android.widget.TextView mHeaderCaseViewTitle,
      com.youth.banner.Banner mHeaderCaseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHeaderTimeToastView = mHeaderTimeToastView;
    this.mBannerView = mBannerView;
    this.mHeaderBtnRecyclerView = mHeaderBtnRecyclerView;
    this.mBannerNewsView = mBannerNewsView;
    this.mNewClientLL = mNewClientLL;
    this.mHeaderNewRecyclerView = mHeaderNewRecyclerView;
    this.mHotClientLL = mHotClientLL;
    this.mHeaderHotRecyclerView = mHeaderHotRecyclerView;
    this.mHeaderCaseViewTitle = mHeaderCaseViewTitle;
    this.mHeaderCaseView = mHeaderCaseView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: a non-null root with false only
    // supplies layout params, and with true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a container.
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, null, false, component);
  }

  public static HeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a HeaderHomeBinding for R.layout.header_home.
    return (HeaderHomeBinding)bind(component, view, R.layout.header_home);
  }
}
