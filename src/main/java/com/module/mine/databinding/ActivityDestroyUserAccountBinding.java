/*
 * Gives callers typed access to the account-removal form in activity_destroy_user_account: one
 * input field, four check boxes and a submit text view. All inflate overloads finish in
 * inflateInternal and all bind overloads finish in the base class bind, each with
 * R.layout.activity_destroy_user_account. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete views arrive through the protected
 * constructor from ActivityDestroyUserAccountBindingImpl.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityDestroyUserAccountBinding extends ViewDataBinding {
  @NonNull
  public final REditText etInput;

  @NonNull
  public final RCheckBox rcb1;

  @NonNull
  public final RCheckBox rcb2;

  @NonNull
  public final RCheckBox rcb3;

  @NonNull
  public final RCheckBox rcb4;

  @NonNull
  public final RTextView tvSubmit;

  /**
   * The four check boxes are kept as separate final fields rcb1 to rcb4, in the order they are
   * passed. The local field count goes to the base class.
   */
  protected ActivityDestroyUserAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etInput, RCheckBox rcb1, RCheckBox rcb2, RCheckBox rcb3,
      RCheckBox rcb4, RTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rcb1 = rcb1;
    this.rcb2 = rcb2;
    this.rcb3 = rcb3;
    this.rcb4 = rcb4;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The root is optional. With attachToRoot true, the inflated tree becomes a child of root.
   */
  @NonNull
  public static ActivityDestroyUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDestroyUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the matching binding class. The type argument
    // sets the return type.
    return ViewDataBinding.<ActivityDestroyUserAccountBinding>inflateInternal(inflater, R.layout.activity_destroy_user_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDestroyUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDestroyUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityDestroyUserAccountBinding>inflateInternal(inflater, R.layout.activity_destroy_user_account, null, false, component);
  }

  public static ActivityDestroyUserAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDestroyUserAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then casts it
    // to this abstract type.
    return (ActivityDestroyUserAccountBinding)bind(component, view, R.layout.activity_destroy_user_account);
  }
}
