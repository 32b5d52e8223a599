/*
 * Gives typed access to the single RecyclerView in the activity_alltopic layout, which the
 * constructor keeps in a final field. Every inflate and bind overload ends in a library call with
 * R.layout.activity_alltopic, using the default binding component unless the caller passes one.
 * The concrete subclass finds the view and supplies it.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.circle.R;

public abstract class ActivityAlltopicBinding extends ViewDataBinding {
  public final RecyclerView rvTopiclist;

  /**
   * Passes the local field count straight to the base class; the subclass passes 0 because nothing
   * in this layout is observed.
   */
  protected ActivityAlltopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTopiclist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopiclist = rvTopiclist;
  }

  @NonNull
  public static ActivityAlltopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the caller only decides the parent and whether to
    // attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlltopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlltopicBinding>inflateInternal(inflater, R.layout.activity_alltopic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlltopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlltopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add getRoot() to its own hierarchy.
    return ViewDataBinding.<ActivityAlltopicBinding>inflateInternal(inflater, R.layout.activity_alltopic, null, false, component);
  }

  public static ActivityAlltopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlltopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must be the root of an activity_alltopic layout.
    return (ActivityAlltopicBinding)bind(component, view, R.layout.activity_alltopic);
  }
}
