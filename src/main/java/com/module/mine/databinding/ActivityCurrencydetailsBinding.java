/*
 * Gives callers typed access to a SmartRefreshLayout and a RecyclerView from
 * activity_currencydetails. Inflation goes through inflateInternal, and attaching to an already
 * inflated view goes through the base class bind, both keyed by R.layout.activity_currencydetails.
 * Overloads without a component fill it in with DataBindingUtil.getDefaultComponent().
 * ActivityCurrencydetailsBindingImpl supplies the concrete views through the protected
 * constructor.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCurrencydetailsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Both views are stored once and never reassigned. The local field count is forwarded to the
   * base class, and the concrete subclass passes 0.
   */
  protected ActivityCurrencydetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout mRefreshView, RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.rvRecord = rvRecord;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityCurrencydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both names the XML to inflate and selects the binding type the library
    // creates.
    return ViewDataBinding.<ActivityCurrencydetailsBinding>inflateInternal(inflater, R.layout.activity_currencydetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrencydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCurrencydetailsBinding>inflateInternal(inflater, R.layout.activity_currencydetails, null, false, component);
  }

  public static ActivityCurrencydetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCurrencydetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated from activity_currencydetails, cast
    // to this abstract type.
    return (ActivityCurrencydetailsBinding)bind(component, view, R.layout.activity_currencydetails);
  }
}
