/*
 * Gives typed access to the topic layout's refresh container and its RecyclerView, and creates
 * bindings for R.layout.activity_mine_topic. Inflate overloads build a new tree through
 * inflateInternal, and bind overloads wrap an existing tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass finds both views and hands them to the
 * protected constructor, after which the final fields never change.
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
 * Binding for R.layout.activity_mine_topic. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityMineTopicBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mTopicRecycler;

  /**
   * Parameters come in field-name order: mRefreshView first, then mTopicRecycler.
   */
  protected ActivityMineTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView, androidx.recyclerview.widget.RecyclerView mTopicRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.mTopicRecycler = mTopicRecycler;
  }

  @NonNull
  public static ActivityMineTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree becomes
    // its child.
    return ViewDataBinding.<ActivityMineTopicBinding>inflateInternal(inflater, R.layout.activity_mine_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container until it
    // is added somewhere.
    return ViewDataBinding.<ActivityMineTopicBinding>inflateInternal(inflater, R.layout.activity_mine_topic, null, false, component);
  }

  public static ActivityMineTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_mine_topic.
    return (ActivityMineTopicBinding)bind(component, view, R.layout.activity_mine_topic);
  }
}
