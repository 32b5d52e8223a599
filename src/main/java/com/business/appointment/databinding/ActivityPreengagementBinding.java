/*
 * Gives code a typed way to inflate or bind activity_preengagement. The non-deprecated inflate and
 * bind overloads fetch DataBindingUtil's default component and forward to the deprecated ones.
 * Those take the component explicitly and call ViewDataBinding's own inflate or bind.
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
 * Typed access to the views of activity_preengagement that carry ids. Fields are set once in the constructor.
 */
public abstract class ActivityPreengagementBinding extends ViewDataBinding {
  protected ActivityPreengagementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count tells the base class how many observed fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPreengagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreengagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the new
    // layout is added to root.
    return ViewDataBinding.<ActivityPreengagementBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_preengagement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreengagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreengagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout_ attributes on the root view are not applied until the
    // caller attaches it.
    return ViewDataBinding.<ActivityPreengagementBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_preengagement, null, false, component);
  }

  public static ActivityPreengagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreengagementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_preengagement layout, because the cast assumes the
    // binding made for that id.
    return (ActivityPreengagementBinding)bind(component, view, com.business.appointment.R.layout.activity_preengagement);
  }
}
