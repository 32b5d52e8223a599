/*
 * Gives callers typed access to the tab screen in activity_essays_tab: a sliding tab strip, a
 * ViewPager and a release image. Each inflate overload reaches inflateInternal and each bind
 * overload reaches the base class bind with R.layout.activity_essays_tab. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). ActivityEssaysTabBindingImpl passes the
 * resolved views into the protected constructor.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;
import com.module.mine.R;

public abstract class ActivityEssaysTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * The image, tab layout and pager are set once here. The local field count is handed to the base
   * class.
   */
  protected ActivityEssaysTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRelease, SlidingTabLayout mTabLayout, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRelease = ivRelease;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * With attachToRoot true, the inflated layout is attached to root. Otherwise, root only provides
   * layout params.
   */
  @NonNull
  public static ActivityEssaysTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEssaysTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML and the binding class to create.
    return ViewDataBinding.<ActivityEssaysTabBinding>inflateInternal(inflater, R.layout.activity_essays_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEssaysTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEssaysTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityEssaysTabBinding>inflateInternal(inflater, R.layout.activity_essays_tab, null, false, component);
  }

  public static ActivityEssaysTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEssaysTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_essays_tab, cast to this
    // abstract type.
    return (ActivityEssaysTabBinding)bind(component, view, R.layout.activity_essays_tab);
  }
}
