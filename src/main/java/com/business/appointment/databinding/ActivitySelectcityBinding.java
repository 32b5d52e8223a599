/*
 * Abstract binding type for activity_selectcity that holds five final, non-null view references: a
 * RecyclerView, a LinearLayout and three TextViews. Subclasses pass the views into the protected
 * constructor, which stores them once. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The forms without a component fill in DataBindingUtil's default and delegate to the deprecated
 * forms that take one.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the views of activity_selectcity that carry ids. Fields are set once in the constructor.
 */
public abstract class ActivitySelectcityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mCityRecycler;

  @NonNull
  public final LinearLayout mLLCurrentCity;

  @NonNull
  public final TextView reLocation;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * Parameters follow the field declaration order, which is sorted by name rather than by layout
   * order. A subclass must pass each view in the matching position, because the three TextView
   * parameters cannot be told apart by type.
   */
  protected ActivitySelectcityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mCityRecycler, LinearLayout mLLCurrentCity, TextView reLocation, TextView tvCount, TextView tvCurrentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCityRecycler = mCityRecycler;
    this.mLLCurrentCity = mLLCurrentCity;
    this.reLocation = reLocation;
    this.tvCount = tvCount;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @NonNull
  public static ActivitySelectcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters, and attachToRoot chooses whether the new tree is added to
    // root.
    return ViewDataBinding.<ActivitySelectcityBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_selectcity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectcityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to passing a null parent and false, so the returned root is not attached to
    // anything.
    return ViewDataBinding.<ActivitySelectcityBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_selectcity, null, false, component);
  }

  public static ActivitySelectcityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectcityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_selectcity for the cast to this type to
    // hold.
    return (ActivitySelectcityBinding)bind(component, view, com.business.appointment.R.layout.activity_selectcity);
  }
}
