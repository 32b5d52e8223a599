/*
 * Holds final references to the tab strip and the pager of the activity_collage_tab layout and
 * offers static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overload that takes one.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;
import com.module.shop.R;

public abstract class ActivityCollageTabBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * The subclass passes the two views in this order after casting them from its mapped view array;
   * swapping the order would put each view in the wrong field.
   */
  protected ActivityCollageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout mTabLayout, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  public static ActivityCollageTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageTabBinding>inflateInternal(inflater, R.layout.activity_collage_tab, root, attachToRoot, component);
  }

  public static ActivityCollageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityCollageTabBinding>inflateInternal(inflater, R.layout.activity_collage_tab, null, false, component);
  }

  public static ActivityCollageTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type; the layout id selects which binding is
    // built for the view.
    return (ActivityCollageTabBinding)bind(component, view, R.layout.activity_collage_tab);
  }
}
