/*
 * Declares typed handles for the refresh layout and the recycler of fragment_evaluation_list, plus
 * the static entry points that create a binding for it. Each inflate overload ends in
 * inflateInternal with that layout id. Both bind overloads hand the view to ViewDataBinding.bind,
 * which builds the concrete subclass through the registered mappers. The overloads that take no
 * component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of fragment_evaluation_list that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentEvaluationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentEvaluationListBindingImpl passes 0.
   */
  protected FragmentEvaluationListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mRecycler, SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecycler = mRecycler;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static FragmentEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEvaluationListBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_evaluation_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentEvaluationListBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_evaluation_list, null, false, component);
  }

  public static FragmentEvaluationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the mapper entry, and the view's tag must then match that layout.
    return (FragmentEvaluationListBinding)bind(component, view, com.business.appointment.R.layout.fragment_evaluation_list);
  }
}
