/*
 * Declares the typed handle for the bind-mobile layout, which holds a tip text, phone and SMS
 * inputs, a send-code text and a confirm button. The static inflate overloads create a new view
 * tree for the layout, and the bind overloads wrap a tree that already exists. The overloads
 * without a component argument pass the default binding component on to the deprecated versions
 * that take one.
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
 * Binding for R.layout.activity_bind_mobile. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mBindTip;

  @NonNull
  public final android.widget.TextView mButtonConfirm;

  @NonNull
  public final android.widget.EditText mEditMobile;

  @NonNull
  public final android.widget.EditText mEditSms;

  @NonNull
  public final android.widget.TextView sendCode;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mBindTip, android.widget.TextView mButtonConfirm, android.widget.EditText mEditMobile, android.widget.EditText mEditSms, android.widget.TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBindTip = mBindTip;
    this.mButtonConfirm = mButtonConfirm;
    this.mEditMobile = mEditMobile;
    this.mEditSms = mEditSms;
    this.sendCode = sendCode;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bind_mobile for the given parent and attaches the new tree only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component);
  }

  public static ActivityBindMobileBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the result is cast to this type.
    return (ActivityBindMobileBinding)bind(component, view, R.layout.activity_bind_mobile);
  }
}
