/*
 * Exposes the eleven views with ids in R.layout.activity_pay as typed final fields and creates
 * bindings for that layout. The views are three LinearLayouts, an REditText, two CheckBoxes, two
 * RTextViews, an RLinearLayout and two TextViews. Inflate overloads build a new tree through
 * inflateInternal, and bind overloads wrap an existing one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and supplies them through the
 * protected constructor.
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
 * Binding for R.layout.activity_pay. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout agreementLayout;

  @NonNull
  public final com.ruffian.library.widget.REditText ett;

  @NonNull
  public final android.widget.LinearLayout mButtonAliPay;

  @NonNull
  public final android.widget.LinearLayout mButtonWeChatPay;

  /**
   * The two check boxes are separate views; nothing in this class links their checked states.
   */
  @NonNull
  public final android.widget.CheckBox mCheckBoxAli;

  @NonNull
  public final android.widget.CheckBox mCheckBoxWechat;

  @NonNull
  public final com.ruffian.library.widget.RTextView mOtherPayButton;

  @NonNull
  public final com.ruffian.library.widget.RTextView mPayButton;

  @NonNull
  public final com.ruffian.library.widget.RLinearLayout mPayWayLayoutCheck;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvModify;

  /**
   * The eleven view parameters follow field-name order, so a caller must line its views up in that
   * order or fields receive the wrong views.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout agreementLayout, com.ruffian.library.widget.REditText ett, android.widget.LinearLayout mButtonAliPay, android.widget.LinearLayout mButtonWeChatPay, android.widget.CheckBox mCheckBoxAli, android.widget.CheckBox mCheckBoxWechat, com.ruffian.library.widget.RTextView mOtherPayButton, com.ruffian.library.widget.RTextView mPayButton, com.ruffian.library.widget.RLinearLayout mPayWayLayoutCheck, android.widget.TextView tvContent, android.widget.TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.ett = ett;
    this.mButtonAliPay = mButtonAliPay;
    this.mButtonWeChatPay = mButtonWeChatPay;
    this.mCheckBoxAli = mCheckBoxAli;
    this.mCheckBoxWechat = mCheckBoxWechat;
    this.mOtherPayButton = mOtherPayButton;
    this.mPayButton = mPayButton;
    this.mPayWayLayoutCheck = mPayWayLayoutCheck;
    this.tvContent = tvContent;
    this.tvModify = tvModify;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, only layout parameters are
    // taken from root.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from R.layout.activity_pay; the layout id tells the library
    // which binding class to build.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
