/*
 * Declares the bindable vm slot for a row showing a policy item's title and value, plus static
 * factories that inflate or bind the item_rv_policy_tvtv layout. Each overload without a component
 * argument delegates to the one that takes the default component from DataBindingUtil. Subclasses
 * supply setVm and the actual view updates.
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

import com.bratatro.wukong.R;

public abstract class ItemRvPolicyTvtvBinding extends ViewDataBinding {
  @Bindable
  protected com.bratatro.wukong.ui.main.model.MyPolicyBean.Data mVm;

  protected ItemRvPolicyTvtvBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setVm(@Nullable com.bratatro.wukong.ui.main.model.MyPolicyBean.Data vm);

  @Nullable
  public com.bratatro.wukong.ui.main.model.MyPolicyBean.Data getVm() {
    return mVm;
  }

  @NonNull
  public static ItemRvPolicyTvtvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemRvPolicyTvtvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemRvPolicyTvtvBinding>inflate(inflater, R.layout.item_rv_policy_tvtv, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemRvPolicyTvtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemRvPolicyTvtvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated row is not added to any view
    // group and its layout params come from no parent.
    return DataBindingUtil.<ItemRvPolicyTvtvBinding>inflate(inflater, R.layout.item_rv_policy_tvtv, null, false, bindingComponent);
  }
  public static ItemRvPolicyTvtvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemRvPolicyTvtvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view's layout really is item_rv_policy_tvtv; bind looks the
    // binding up by that layout id.
    return (ItemRvPolicyTvtvBinding)bind(bindingComponent, view, R.layout.item_rv_policy_tvtv);
  }
}
