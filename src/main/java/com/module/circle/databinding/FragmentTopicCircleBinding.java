/*
 * Declares the binding type for fragment_topic_circle, which exposes the refresh view and the
 * RecyclerView as final fields set once in the constructor. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads go through the base bind with the
 * same id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentTopicCircleBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mWaterRecyclerView;

  protected FragmentTopicCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView,
      androidx.recyclerview.widget.RecyclerView mWaterRecyclerView) {
    // _localFieldCount is the number of observed fields the concrete binding tracks;
    // FragmentTopicCircleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.mWaterRecyclerView = mWaterRecyclerView;
  }

  @NonNull
  public static FragmentTopicCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentTopicCircleBinding>inflateInternal(inflater, R.layout.fragment_topic_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have no parent to build layout
    // parameters from.
    return ViewDataBinding.<FragmentTopicCircleBinding>inflateInternal(inflater, R.layout.fragment_topic_circle, null, false, component);
  }

  public static FragmentTopicCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_topic_circle, because the base bind is
    // asked for that layout's binding.
    return (FragmentTopicCircleBinding)bind(component, view, R.layout.fragment_topic_circle);
  }
}
