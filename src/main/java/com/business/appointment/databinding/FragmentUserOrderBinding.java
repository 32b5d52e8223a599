/*
 * Provides the abstract binding type for fragment_user_order, whose only bound view is the root,
 * reached through getRoot(). It adds no fields of its own. Its static inflate and bind methods
 * pass that layout id to inflateInternal or ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of fragment_user_order that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentUserOrderBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed on, since FragmentUserOrderBindingImpl maps
   * no child view ids.
   */
  protected FragmentUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated root to root and only taking root's layout
    // parameters.
    return ViewDataBinding.<FragmentUserOrderBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_user_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentUserOrderBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_user_order, null, false, component);
  }

  public static FragmentUserOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the layout id so that ViewDataBinding.bind can pick the matching binding class for
    // the view.
    return (FragmentUserOrderBinding)bind(component, view, com.business.appointment.R.layout.fragment_user_order);
  }
}
