/*
 * Creates and wraps the view tree of the activity_sign layout, whose nine id'd views are one
 * checkbox, two EditText inputs, one ImageView and five TextViews. The static inflate methods
 * build a new tree through ViewDataBinding.inflateInternal, and bind wraps a tree that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass looks up each view and passes it to the constructor, after which the fields stay fixed.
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
 * Binding for R.layout.activity_sign. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox mAgreeCheck;

  @NonNull
  public final android.widget.TextView mAgreementText;

  @NonNull
  public final android.widget.TextView mBaseUrlChance;

  @NonNull
  public final android.widget.TextView mButtonConfirm;

  /**
   * Both EditText fields are the raw widgets; the binding keeps no copy of their text, so read it
   * from the view each time.
   */
  @NonNull
  public final android.widget.EditText mEditMobile;

  @NonNull
  public final android.widget.EditText mEditSms;

  @NonNull
  public final android.widget.TextView mPrivacyText;

  @NonNull
  public final android.widget.ImageView mSignWeChat;

  @NonNull
  public final android.widget.TextView sendCode;

  /**
   * Parameters follow the fields' alphabetical order. mEditMobile and mEditSms share a type, so a
   * caller that swapped them would compile yet bind each field to the other's view.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox mAgreeCheck, android.widget.TextView mAgreementText, android.widget.TextView mBaseUrlChance, android.widget.TextView mButtonConfirm, android.widget.EditText mEditMobile, android.widget.EditText mEditSms, android.widget.TextView mPrivacyText, android.widget.ImageView mSignWeChat, android.widget.TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAgreeCheck = mAgreeCheck;
    this.mAgreementText = mAgreementText;
    this.mBaseUrlChance = mBaseUrlChance;
    this.mButtonConfirm = mButtonConfirm;
    this.mEditMobile = mEditMobile;
    this.mEditSms = mEditSms;
    this.mPrivacyText = mPrivacyText;
    this.mSignWeChat = mSignWeChat;
    this.sendCode = sendCode;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
    // returned root.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast relies on
    // that id matching this class.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
