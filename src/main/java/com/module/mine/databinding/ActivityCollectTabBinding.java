/*
 * Declares the typed handle for a tabbed layout, holding a SlidingTabLayout strip and the
 * ViewPager whose pages it switches. The inflate overloads build a new view tree for
 * R.layout.activity_collect_tab, and the bind overloads wrap a tree that is already inflated.
 * Short forms pass the default binding component on to the deprecated forms.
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
 * Binding for R.layout.activity_collect_tab. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityCollectTabBinding extends ViewDataBinding {
  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * Receives the tab strip and pager the subclass has already found, in that order, along with the
   * count of observable fields.
   */
  protected ActivityCollectTabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.module.library.tablayout.SlidingTabLayout mTabLayout, androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityCollectTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCollectTabBinding>inflateInternal(inflater, R.layout.activity_collect_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent without attaching, so the caller places the returned root in a hierarchy.
    return ViewDataBinding.<ActivityCollectTabBinding>inflateInternal(inflater, R.layout.activity_collect_tab, null, false, component);
  }

  public static ActivityCollectTabBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root; the result is cast to this type.
    return (ActivityCollectTabBinding)bind(component, view, R.layout.activity_collect_tab);
  }
}
