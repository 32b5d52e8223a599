/*
 * Wraps the view_pin_tuan layout with one typed field, rootView, a LinearLayout set once by the
 * protected constructor. The inflate overloads build the layout through inflateInternal, and the
 * bind overloads wrap a tree already built. Those without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public abstract class ViewPinTuanBinding extends ViewDataBinding {
  /**
   * This is the child with id rootView, not the binding's getRoot() view; in
   * ViewPinTuanBindingImpl the root sits at slot 0 and this field at slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  protected ViewPinTuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static ViewPinTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPinTuanBinding>inflateInternal(inflater, R.layout.view_pin_tuan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPinTuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinTuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ViewPinTuanBinding>inflateInternal(inflater, R.layout.view_pin_tuan, null, false, component);
  }

  public static ViewPinTuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPinTuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPinTuanBinding)bind(component, view, R.layout.view_pin_tuan);
  }
}
