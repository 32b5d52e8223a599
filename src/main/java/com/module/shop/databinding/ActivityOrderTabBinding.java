/*
 * Exposes the tab strip and the view pager of activity_order_tab as final fields. A binding is
 * built either by inflating that layout or by binding a root that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call into ViewDataBinding with R.layout.activity_order_tab.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public abstract class ActivityOrderTabBinding extends ViewDataBinding {
  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * The local field count goes straight to ViewDataBinding, and both views are stored as given.
   */
  protected ActivityOrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.module.library.tablayout.SlidingTabLayout mTabLayout,
      androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOrderTabBinding>inflateInternal(inflater, R.layout.activity_order_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityOrderTabBinding>inflateInternal(inflater, R.layout.activity_order_tab, null, false, component);
  }

  public static ActivityOrderTabBinding bind(@NonNull View view) {
    // For a root that is already inflated. The default component is added before forwarding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to
    // ActivityOrderTabBinding.
    return (ActivityOrderTabBinding)bind(component, view, R.layout.activity_order_tab);
  }
}
