/*
 * Declares the typed handle for the change-mobile layout, which holds a text for the current
 * number, inputs for the new number and SMS code, a send-code text and a confirm button. Two
 * inflate routes build a new view tree and two bind routes wrap an existing one. Each short form
 * delegates with the default binding component.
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
 * Binding for R.layout.activity_change_mobile. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityChangeMobileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mButtonConfirm;

  @NonNull
  public final android.widget.TextView mCurrentMobileTv;

  @NonNull
  public final android.widget.EditText mEditMobile;

  @NonNull
  public final android.widget.EditText mEditSms;

  @NonNull
  public final android.widget.TextView sendCode;

  /**
   * Fields are assigned in parameter order, which lists the button first, so the subclass must
   * pass its views in this order rather than in slot order.
   */
  protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mButtonConfirm, android.widget.TextView mCurrentMobileTv, android.widget.EditText mEditMobile, android.widget.EditText mEditSms, android.widget.TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonConfirm = mButtonConfirm;
    this.mCurrentMobileTv = mCurrentMobileTv;
    this.mEditMobile = mEditMobile;
    this.mEditSms = mEditSms;
    this.sendCode = sendCode;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated version with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_change_mobile into the parent only when attachToRoot is true;
    // otherwise the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the layout attributes on the root element are not
    // applied.
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, null, false, component);
  }

  public static ActivityChangeMobileBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ActivityChangeMobileBinding)bind(component, view, R.layout.activity_change_mobile);
  }
}
