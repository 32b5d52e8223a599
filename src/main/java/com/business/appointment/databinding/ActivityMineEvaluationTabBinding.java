/*
 * Holds the tab strip and the ViewPager of the activity_mine_evaluation_tab layout and offers the
 * inflate and bind entry points for it. Each entry point ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, and the shorter overloads supply the default component from
 * DataBindingUtil.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.business.appointment.R;
import com.module.library.tablayout.SlidingTabLayout;

public abstract class ActivityMineEvaluationTabBinding extends ViewDataBinding {
  /**
   * The type is the SlidingTabLayout from com.module.library.tablayout, not a platform widget.
   */
  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * ActivityMineEvaluationTabBindingImpl passes the tab layout first and then the ViewPager,
   * matching this parameter order.
   */
  protected ActivityMineEvaluationTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout mTabLayout, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and does not receive the view.
   */
  @NonNull
  public static ActivityMineEvaluationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineEvaluationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineEvaluationTabBinding>inflateInternal(inflater, R.layout.activity_mine_evaluation_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineEvaluationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineEvaluationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineEvaluationTabBinding>inflateInternal(inflater, R.layout.activity_mine_evaluation_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static ActivityMineEvaluationTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineEvaluationTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class returns for the view.
    return (ActivityMineEvaluationTabBinding)bind(component, view, R.layout.activity_mine_evaluation_tab);
  }
}
