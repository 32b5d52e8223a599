/*
 * Exposes the RecyclerView and SmartRefreshLayout of R.layout.fragment_my_like and creates or
 * attaches its binding. Inflate overloads delegate to ViewDataBinding.inflateInternal, and bind
 * overloads delegate to the inherited bind, each with this layout id. The non-deprecated overloads
 * add DataBindingUtil.getDefaultComponent() before delegating.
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
 * Binding for R.layout.fragment_my_like. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class FragmentMyLikeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mLikeRecycler;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  /**
   * Subclasses supply the views found in the inflated tree and the count of observable fields for
   * ViewDataBinding to track; the references are final.
   */
  protected FragmentMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mLikeRecycler, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLikeRecycler = mLikeRecycler;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the new tree; attachToRoot true also adds the
    // tree to root.
    return ViewDataBinding.<FragmentMyLikeBinding>inflateInternal(inflater, R.layout.fragment_my_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikeBinding>inflateInternal(inflater, R.layout.fragment_my_like, null, false, component);
  }

  public static FragmentMyLikeBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyLikeBinding)bind(component, view, R.layout.fragment_my_like);
  }
}
