/*
 * Binds the activity_convert_shop layout, exposing a submit RTextView, two TextViews and an
 * REditText, and offers inflate and bind factories for it. The factories without a component
 * argument supply DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants
 * hand this layout id to ViewDataBinding.inflateInternal or bind, and the runtime responds by
 * constructing the concrete subclass, which passes in the four located views.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityConvertShopBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnSubmit;

  @NonNull
  public final TextView mChooseShop;

  @NonNull
  public final TextView mCurrentShop;

  @NonNull
  public final REditText mEditRemark;

  /**
   * The parameters run btnSubmit, mChooseShop, mCurrentShop, mEditRemark, and a subclass must
   * supply views in exactly that order.
   */
  protected ActivityConvertShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnSubmit, TextView mChooseShop, TextView mCurrentShop, REditText mEditRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.mChooseShop = mChooseShop;
    this.mCurrentShop = mCurrentShop;
    this.mEditRemark = mEditRemark;
  }

  @NonNull
  public static ActivityConvertShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root keeps none of its XML layout params until it
    // is placed in a container.
    return ViewDataBinding.<ActivityConvertShopBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_convert_shop, null, false, component);
  }

  @NonNull
  public static ActivityConvertShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvertShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent lets the root's layout params be generated against it, even when
    // attachToParent is false.
    return ViewDataBinding.<ActivityConvertShopBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_convert_shop, parent, attachToParent, component);
  }

  public static ActivityConvertShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wrapping a view from a different layout breaks the cast, because the layout id decides which
    // concrete binding is created.
    return (ActivityConvertShopBinding)bind(component, view, com.business.appointment.R.layout.activity_convert_shop);
  }
}
