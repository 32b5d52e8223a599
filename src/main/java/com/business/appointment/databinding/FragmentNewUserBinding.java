/*
 * Exposes a back-button TextView, a RecyclerView and a SmartRefreshLayout from fragment_new_user
 * as final fields, and offers the usual ways to obtain the binding. Inflation goes through
 * inflateInternal with that layout id, while bind attaches to a view already inflated from it. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of fragment_new_user that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView mBackButton;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * The three views arrive already cast by the subclass, so each field stays fixed for the
   * binding's lifetime.
   */
  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mBackButton, RecyclerView mRecyclerView, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackButton = mBackButton;
    this.mRecyclerView = mRecyclerView;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root;
    // attachToRoot decides whether that root is added to the given parent.
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_new_user, null, false, component);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is forwarded to ViewDataBinding.bind, which resolves the concrete class from
    // this layout id.
    return (FragmentNewUserBinding)bind(component, view, com.business.appointment.R.layout.fragment_new_user);
  }
}
