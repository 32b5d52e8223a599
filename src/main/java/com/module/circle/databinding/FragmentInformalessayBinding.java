/*
 * Holds the refresh layout, RecyclerView and ImageView of the fragment_informalessay layout as
 * public final fields, and provides static inflate and bind factories for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_informalessay,
 * and both bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public abstract class FragmentInformalessayBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mWaterRecyclerView;

  @NonNull
  public final android.widget.ImageView mGoTopImage;

  /**
   * The views are stored in argument order and never reassigned, since the fields are final.
   */
  protected FragmentInformalessayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView,
      androidx.recyclerview.widget.RecyclerView mWaterRecyclerView,
      android.widget.ImageView mGoTopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.mWaterRecyclerView = mWaterRecyclerView;
    this.mGoTopImage = mGoTopImage;
  }

  @NonNull
  public static FragmentInformalessayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformalessayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInformalessayBinding>inflateInternal(inflater, R.layout.fragment_informalessay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInformalessayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformalessayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached, and its root layout_
    // attributes are not applied against a parent.
    return ViewDataBinding.<FragmentInformalessayBinding>inflateInternal(inflater, R.layout.fragment_informalessay, null, false, component);
  }

  public static FragmentInformalessayBinding bind(@NonNull View view) {
    // Uses the default component and casts the result of ViewDataBinding.bind, which assumes the
    // view was inflated from fragment_informalessay.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformalessayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInformalessayBinding)bind(component, view, R.layout.fragment_informalessay);
  }
}
