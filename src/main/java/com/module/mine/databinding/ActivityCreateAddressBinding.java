/*
 * Gives callers typed access to the six views of the address-entry layout: a switch, four text
 * fields and a confirm button. Every inflate overload ends in inflateInternal with
 * R.layout.activity_create_address, and every bind overload ends in the base class bind with that
 * same layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * and go through the Object-typed overloads. The concrete subclass in
 * ActivityCreateAddressBindingImpl fills the view fields through the protected constructor.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.library.widget.SwitchButton;
import com.module.mine.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityCreateAddressBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton defaultEnableSb;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editDetailAddress;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RTextView mButtonConfirm;

  /**
   * Each view is kept in a final field that is set once here. The local field count goes to the
   * base class, and the subclass passes 0 because it watches no observable fields.
   */
  protected ActivityCreateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton defaultEnableSb, EditText editAddress, EditText editDetailAddress,
      EditText editMobile, EditText editName, RTextView mButtonConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultEnableSb = defaultEnableSb;
    this.editAddress = editAddress;
    this.editDetailAddress = editDetailAddress;
    this.editMobile = editMobile;
    this.editName = editName;
    this.mButtonConfirm = mButtonConfirm;
  }

  /**
   * The root supplies layout params for the inflated tree. When attachToRoot is true, the tree is
   * also added to root.
   */
  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding the library builds. The explicit type argument fixes the
    // return type, so no cast is needed.
    return ViewDataBinding.<ActivityCreateAddressBinding>inflateInternal(inflater, R.layout.activity_create_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityCreateAddressBinding>inflateInternal(inflater, R.layout.activity_create_address, null, false, component);
  }

  public static ActivityCreateAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the existing view. The result
    // is cast down to this abstract type.
    return (ActivityCreateAddressBinding)bind(component, view, R.layout.activity_create_address);
  }
}
