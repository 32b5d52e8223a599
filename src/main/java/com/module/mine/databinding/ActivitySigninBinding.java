/*
 * Creates and wraps the view tree of the activity_signin layout, whose seven id'd views are one
 * ImageView, three RecyclerViews and three TextViews. The static inflate methods build a new tree
 * through ViewDataBinding.inflateInternal, and bind wraps an existing tree. Every overload without
 * a component uses DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views
 * and passes them to the constructor, after which the fields stay fixed.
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
 * Binding for R.layout.activity_signin. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRule;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mSignRecyclerView;

  /**
   * None of the three RecyclerView fields gets an adapter or layout manager from the binding; the
   * caller must set both on each before items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConvert;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEarnmoney;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvExchangerecords;

  @NonNull
  public final android.widget.TextView tvPoxCoinNum;

  /**
   * The parameters must keep this order. The three RecyclerViews and three TextViews share types,
   * so a misordered call still compiles but swaps fields.
   */
  protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRule, androidx.recyclerview.widget.RecyclerView mSignRecyclerView, androidx.recyclerview.widget.RecyclerView rvConvert, androidx.recyclerview.widget.RecyclerView rvEarnmoney, android.widget.TextView tvDate, android.widget.TextView tvExchangerecords, android.widget.TextView tvPoxCoinNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRule = ivRule;
    this.mSignRecyclerView = mSignRecyclerView;
    this.rvConvert = rvConvert;
    this.rvEarnmoney = rvEarnmoney;
    this.tvDate = tvDate;
    this.tvExchangerecords = tvExchangerecords;
    this.tvPoxCoinNum = tvPoxCoinNum;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
    // returned root.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
  }

  public static ActivitySigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast relies on
    // that id matching this class.
    return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
  }
}
