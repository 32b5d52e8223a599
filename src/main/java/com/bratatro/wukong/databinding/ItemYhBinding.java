/*
 * Declares the binding for a coupon item row: two public text views, a bindable coupon vm and
 * static factories for the item_yh layout. The constructor receives the two text views already
 * found by the subclass and keeps them as final fields. Inflate and bind overloads without a
 * component argument delegate to the ones that take DataBindingUtil's default component.
 */
package com.bratatro.wukong.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatro.wukong.R;

public abstract class ItemYhBinding extends ViewDataBinding {
  /**
   * Exposed so callers can reach the two text views directly; they are set once in the constructor
   * and never replaced.
   */
  @NonNull
  public  final android.widget.TextView tv1;

  @NonNull
  public  final android.widget.TextView tv2;

  @Bindable
  protected com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean mVm;

  protected ItemYhBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tv1, TextView tv2) {
    // The super call comes before the field assignments, as Java requires, so the text views are
    // set only after the base binding is built.
    super(bindingComponent, root, localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setVm(@Nullable com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean vm);

  @Nullable
  public com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean getVm() {
    return mVm;
  }

  @NonNull
  public static ItemYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemYhBinding>inflate(inflater, R.layout.item_yh, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemYhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the row is inflated detached and must be added by the
    // caller, for example a list adapter.
    return DataBindingUtil.<ItemYhBinding>inflate(inflater, R.layout.item_yh, null, false, bindingComponent);
  }
  public static ItemYhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemYhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast is only valid when the view was inflated from item_yh.
    return (ItemYhBinding)bind(bindingComponent, view, R.layout.item_yh);
  }
}
