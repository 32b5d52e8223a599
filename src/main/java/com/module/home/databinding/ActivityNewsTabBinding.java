/*
 * Exposes the SmartRefreshLayout and RecyclerView of activity_news_tab as final fields and gives
 * factories to inflate that layout or wrap an existing view from it. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). The deprecated overloads hand the
 * layout id to ViewDataBinding, which builds the concrete binding. The refresh layout is a class
 * from the com.scwang smart refresh library.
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
 * Abstract because a subclass for this layout finds both views and supplies them.
 */
public abstract class ActivityNewsTabBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mNewsRecyclerView;

  /**
   * The refresh layout comes first and the RecyclerView second, matching the order in which the
   * subclass casts its slots.
   */
  protected ActivityNewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout,
      androidx.recyclerview.widget.RecyclerView mNewsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.mNewsRecyclerView = mNewsRecyclerView;
  }

  @NonNull
  public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot is ignored and the new view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout id alone decides which XML is inflated.
    return ViewDataBinding.<ActivityNewsTabBinding>inflateInternal(inflater, R.layout.activity_news_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root view somewhere.
    return ViewDataBinding.<ActivityNewsTabBinding>inflateInternal(inflater, R.layout.activity_news_tab, null, false, component);
  }

  public static ActivityNewsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_news_tab, since the layout id
    // selects the binding class.
    return (ActivityNewsTabBinding)bind(component, view, R.layout.activity_news_tab);
  }
}
