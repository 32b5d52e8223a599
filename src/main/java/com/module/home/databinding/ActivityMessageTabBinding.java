/*
 * Exposes the SlidingTabLayout and ViewPager of activity_message_tab as final fields and offers
 * factories to inflate that layout or wrap an existing view from it. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). The deprecated overloads give the
 * layout id to ViewDataBinding, which builds the concrete binding. The tab layout comes from
 * com.module.library.tablayout.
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

/**
 * Abstract because a subclass for this layout locates both views and passes them in.
 */
public abstract class ActivityMessageTabBinding extends ViewDataBinding {
  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * The two views must be passed as tab layout first, then pager; their types differ, so a swap
   * would not compile.
   */
  protected ActivityMessageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.module.library.tablayout.SlidingTabLayout mTabLayout,
      androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the attach flag is ignored and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the XML, and the component may be null.
    return ViewDataBinding.<ActivityMessageTabBinding>inflateInternal(inflater, R.layout.activity_message_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller places the returned root view later.
    return ViewDataBinding.<ActivityMessageTabBinding>inflateInternal(inflater, R.layout.activity_message_tab, null, false, component);
  }

  public static ActivityMessageTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from activity_message_tab, since the layout id
    // picks the binding class.
    return (ActivityMessageTabBinding)bind(component, view, R.layout.activity_message_tab);
  }
}
