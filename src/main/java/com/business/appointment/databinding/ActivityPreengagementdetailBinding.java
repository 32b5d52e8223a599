/*
 * Abstract binding type for activity_preengagementdetail that declares no view fields, only
 * factory methods. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The short forms fill in DataBindingUtil's default component and delegate to the long forms.
 * Subclasses such as ActivityPreengagementdetailBindingImpl supply the binding behaviour.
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
 * Typed access to the views of activity_preengagementdetail that carry ids. Fields are set once in the constructor.
 */
public abstract class ActivityPreengagementdetailBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
   * track; the shown subclass passes 0.
   */
  protected ActivityPreengagementdetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPreengagementdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreengagementdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.<ActivityPreengagementdetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_preengagementdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreengagementdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreengagementdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false, so the caller
    // must place the returned root itself.
    return ViewDataBinding.<ActivityPreengagementdetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_preengagementdetail, null, false, component);
  }

  public static ActivityPreengagementdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreengagementdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_preengagementdetail; the cast narrows the
    // library's generic result to this type.
    return (ActivityPreengagementdetailBinding)bind(component, view, com.business.appointment.R.layout.activity_preengagementdetail);
  }
}
