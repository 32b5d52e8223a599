/*
 * Declares the typed binding for the activity_main layout, holding three final view references: a
 * bottom tab bar, a divider view and a view pager. The subclass constructor fills these
 * references. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_main. The bind methods return the binding for an existing view, and each
 * overload without a component argument passes DataBindingUtil's default component.
 */
package com.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.library.tablayout.CommonTabLayout;
import com.module.library.viewpager.SViewPager;
import com.module.main.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout mBottomNav;

  @NonNull
  public final View mTabLineView;

  @NonNull
  public final SViewPager tabViewpager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout mBottomNav, View mTabLineView, SViewPager tabViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBottomNav = mBottomNav;
    this.mTabLineView = mTabLineView;
    this.tabViewpager = tabViewpager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_main, then casts
    // it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
