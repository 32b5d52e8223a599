/*
 * Abstract binding type for activity_user_appoint_select that exposes one FrameLayout, flView. A
 * subclass passes that view to the protected constructor, which stores it once. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated forms.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of activity_user_appoint_select that carry ids. Fields are set once in the constructor.
 */
public abstract class ActivityUserAppointSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flView;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass shown passes 0, meaning no
   * observable fields are tracked.
   */
  protected ActivityUserAppointSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flView = flView;
  }

  @NonNull
  public static ActivityUserAppointSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAppointSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot controls whether the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityUserAppointSelectBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_user_appoint_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAppointSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAppointSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityUserAppointSelectBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_user_appoint_select, null, false, component);
  }

  public static ActivityUserAppointSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAppointSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_appoint_select for this cast to
    // succeed.
    return (ActivityUserAppointSelectBinding)bind(component, view, com.business.appointment.R.layout.activity_user_appoint_select);
  }
}
