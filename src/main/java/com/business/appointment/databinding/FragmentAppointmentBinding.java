/*
 * Abstract binding type for fragment_appointment that exposes a single FrameLayout,
 * fragmentContainer. The protected constructor stores that view once, as supplied by a subclass.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing root. The shorter overloads substitute DataBindingUtil's default
 * component and call the deprecated forms.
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
 * Typed access to the views of fragment_appointment that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The view arrives already cast by the subclass, and the field is final, so it cannot be
   * replaced after construction.
   */
  protected FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is attached
    // to it.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_appointment, null, false, component);
  }

  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_appointment, or this type cannot be
    // returned.
    return (FragmentAppointmentBinding)bind(component, view, com.business.appointment.R.layout.fragment_appointment);
  }
}
