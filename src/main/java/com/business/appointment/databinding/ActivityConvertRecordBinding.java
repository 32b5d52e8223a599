/*
 * Binds the activity_convert_record layout, which exposes a RecyclerView and a SmartRefreshLayout,
 * and offers the same family of inflate and bind factories. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those in turn call ViewDataBinding.inflateInternal or the inherited bind with this layout id, so
 * the runtime constructs the concrete subclass that fills both fields.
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

public abstract class ActivityConvertRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * The parameter order, mRecyclerView and then mRefreshView, is the order a subclass must pass
   * the located views in.
   */
  protected ActivityConvertRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView, SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static ActivityConvertRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and without its XML layout params.
    return ViewDataBinding.<ActivityConvertRecordBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_convert_record, null, false, component);
  }

  @NonNull
  public static ActivityConvertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Pass the eventual container as parent when the root's layout params matter; attachToParent
    // decides whether the root is also added to that container.
    return ViewDataBinding.<ActivityConvertRecordBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_convert_record, parent, attachToParent, component);
  }

  public static ActivityConvertRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_convert_record makes the cast valid.
    return (ActivityConvertRecordBinding)bind(component, view, com.business.appointment.R.layout.activity_convert_record);
  }
}
