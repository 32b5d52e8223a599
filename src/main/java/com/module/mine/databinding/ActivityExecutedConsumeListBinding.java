/*
 * Declares typed handles for the executed consume list screen, a RecyclerView and a TextView,
 * along with the factories that create them. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate R.layout.activity_executed_consume_list through ViewDataBinding.inflateInternal. bind
 * wraps an already inflated view. The protected constructor sets both final fields once.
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
 * Binding for R.layout.activity_executed_consume_list. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityExecutedConsumeListBinding extends ViewDataBinding {
  /**
   * Slot 2 in the subclass id table.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailBottom;

  /**
   * Slot 1 in the subclass id table.
   */
  @NonNull
  public final android.widget.TextView tvTimeAndName;

  /**
   * Parameters are in alphabetical order, so rvDetailBottom (slot 2) comes before tvTimeAndName
   * (slot 1).
   */
  protected ActivityExecutedConsumeListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvDetailBottom, android.widget.TextView tvTimeAndName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailBottom = rvDetailBottom;
    this.tvTimeAndName = tvTimeAndName;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityExecutedConsumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExecutedConsumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here, always with
    // activity_executed_consume_list.
    return ViewDataBinding.<ActivityExecutedConsumeListBinding>inflateInternal(inflater, R.layout.activity_executed_consume_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against one.
   */
  @NonNull
  public static ActivityExecutedConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExecutedConsumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExecutedConsumeListBinding>inflateInternal(inflater, R.layout.activity_executed_consume_list, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere, using the default component; the view must be the root of
   * activity_executed_consume_list.
   */
  public static ActivityExecutedConsumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExecutedConsumeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast to this type.
    return (ActivityExecutedConsumeListBinding)bind(component, view, R.layout.activity_executed_consume_list);
  }
}
