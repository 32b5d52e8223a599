/*
 * Exposes the RecyclerView, TextView and FrameLayout of R.layout.activity_user_address and creates
 * or attaches the binding for that layout. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload resolves to the
 * inherited bind with the same id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The one-argument inflate also supplies a null parent with
 * attachToRoot false.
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
 * Binding for R.layout.activity_user_address. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityUserAddressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mAddressRecycler;

  @NonNull
  public final android.widget.TextView mButtonAdd;

  @NonNull
  public final android.widget.FrameLayout mContentView;

  protected ActivityUserAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mAddressRecycler, android.widget.TextView mButtonAdd, android.widget.FrameLayout mContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddressRecycler = mAddressRecycler;
    this.mButtonAdd = mButtonAdd;
    this.mContentView = mContentView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout parameters for the new tree's root.
    return ViewDataBinding.<ActivityUserAddressBinding>inflateInternal(inflater, R.layout.activity_user_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAddressBinding>inflateInternal(inflater, R.layout.activity_user_address, null, false, component);
  }

  public static ActivityUserAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding object for view and this layout id; the cast is
    // needed because that method returns the general ViewDataBinding type.
    return (ActivityUserAddressBinding)bind(component, view, R.layout.activity_user_address);
  }
}
