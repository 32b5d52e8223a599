/*
 * Abstract binding for the layout activity_yhq. It holds the header bar as a final field and a
 * bindable YHViewModel that a subclass assigns through setVm. The static inflate and bind
 * overloads route through DataBindingUtil, using the default component when none is given, and
 * cast the result to this type.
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

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.usercenter.view.YHViewModel;

public abstract class ActivityYhqBinding extends ViewDataBinding {

  @NonNull
  public final HeadBar headBar;
  /**
   * Set by the subclass's setVm and returned by getVm. It is null until that call.
   */
  @Bindable
  protected YHViewModel mVm;

  /**
   * The header bar comes already located by the subclass. _localFieldCount is how many observables
   * the subclass can register.
   */
  protected ActivityYhqBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadBar headBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
  }

  /**
   * Implementations store the model, watch it and schedule a rebind so the list is refreshed.
   */
  public abstract void setVm(@Nullable YHViewModel vm);

  @Nullable
  public YHViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityYhqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYhqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because the layout id passed is this binding's own.
    return (ActivityYhqBinding) DataBindingUtil.inflate(inflater, R.layout.activity_yhq, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityYhqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYhqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the root's layout params from a parent are not applied.
    return (ActivityYhqBinding) DataBindingUtil.inflate(inflater, R.layout.activity_yhq, null, false, bindingComponent);
  }

  public static ActivityYhqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYhqBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_yhq. Any other layout fails the lookup or the cast.
    return (ActivityYhqBinding) bind(bindingComponent, view, R.layout.activity_yhq);
  }
}
