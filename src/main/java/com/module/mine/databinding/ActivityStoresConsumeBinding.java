/*
 * Creates and wraps the view tree of the activity_stores_consume layout, which has three id'd
 * views: a TextView, a RecyclerView and a SmartRefreshLayout. The static inflate methods build a
 * new tree through ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass passes the
 * located views to the constructor.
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
 * Binding for R.layout.activity_stores_consume. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityStoresConsumeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mPayNumText;

  /**
   * The binding gives this RecyclerView no adapter or layout manager; the caller must set them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * This is the SmartRefreshLayout class from the com.scwang.smart library; if the layout uses
   * another container class, the cast in the subclass fails.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  /**
   * Parameters follow field order: pay text, then list, then refresh layout.
   */
  protected ActivityStoresConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mPayNumText, androidx.recyclerview.widget.RecyclerView mRecyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPayNumText = mPayNumText;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static ActivityStoresConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoresConsumeBinding>inflateInternal(inflater, R.layout.activity_stores_consume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
    // returned root.
    return ViewDataBinding.<ActivityStoresConsumeBinding>inflateInternal(inflater, R.layout.activity_stores_consume, null, false, component);
  }

  public static ActivityStoresConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast relies on
    // that id matching this class.
    return (ActivityStoresConsumeBinding)bind(component, view, R.layout.activity_stores_consume);
  }
}
