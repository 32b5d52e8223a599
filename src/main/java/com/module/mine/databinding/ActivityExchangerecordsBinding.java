/*
 * Declares the one view handle of the exchange records screen, a RecyclerView, and the factories
 * that create it. The inflate overloads without a component look up DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads inflate
 * R.layout.activity_exchangerecords through ViewDataBinding.inflateInternal. bind wraps a view
 * that was inflated elsewhere.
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
 * Binding for R.layout.activity_exchangerecords. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityExchangerecordsBinding extends ViewDataBinding {
  /**
   * Filled from the id rv_record, slot 1 in the subclass table, with the snake_case id turned into
   * camelCase.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  /**
   * Sets the field once; the subclass passes 0 as the local field count.
   */
  protected ActivityExchangerecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityExchangerecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangerecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here, always with activity_exchangerecords.
    return ViewDataBinding.<ActivityExchangerecordsBinding>inflateInternal(inflater, R.layout.activity_exchangerecords, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against one.
   */
  @NonNull
  public static ActivityExchangerecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangerecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangerecordsBinding>inflateInternal(inflater, R.layout.activity_exchangerecords, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_exchangerecords, using the default component.
   */
  public static ActivityExchangerecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangerecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast to this type.
    return (ActivityExchangerecordsBinding)bind(component, view, R.layout.activity_exchangerecords);
  }
}
