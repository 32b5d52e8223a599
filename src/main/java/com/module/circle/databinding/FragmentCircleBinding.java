/*
 * Gives typed access to eight id-bearing views of the fragment_circle layout, including an
 * RTextView, a SmartRefreshLayout, a RecyclerView, a SlidingTabLayout, a ViewPager and an
 * ImageView. Instances come from the static inflate overloads, which inflate
 * R.layout.fragment_circle, or from bind, which wraps a view already inflated from it. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. The protected constructor is the only place the final fields are set.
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

public abstract class FragmentCircleBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView rlvSearch;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout XSmartRefreshLayout;

  @NonNull
  public final android.widget.LinearLayout llTopicHeader;

  @NonNull
  public final android.widget.TextView tvAlltopic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  @NonNull
  public final android.widget.ImageView ivReleasecontent;

  /**
   * FragmentCircleBindingImpl passes bindings[1] to bindings[8] in exactly this order, with a
   * local field count of 0.
   */
  protected FragmentCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView rlvSearch,
      com.scwang.smart.refresh.layout.SmartRefreshLayout XSmartRefreshLayout,
      android.widget.LinearLayout llTopicHeader,
      android.widget.TextView tvAlltopic,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      com.module.library.tablayout.SlidingTabLayout mTabLayout,
      androidx.viewpager.widget.ViewPager mViewPager,
      android.widget.ImageView ivReleasecontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvSearch = rlvSearch;
    this.XSmartRefreshLayout = XSmartRefreshLayout;
    this.llTopicHeader = llTopicHeader;
    this.tvAlltopic = tvAlltopic;
    this.recyclerview = recyclerview;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.ivReleasecontent = ivReleasecontent;
  }

  /**
   * With a non-null root and attachToRoot false, the inflated root's layout params are generated
   * from root, but the view is not added to it.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, null, false, component);
  }

  public static FragmentCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to FragmentCircleBinding assumes the view is the root of a fragment_circle layout.
   */
  @Deprecated
  public static FragmentCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleBinding)bind(component, view, R.layout.fragment_circle);
  }
}
