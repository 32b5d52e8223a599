/*
 * Abstract binding for the layout activity_my_policy_detail_layout_2. It holds the header bar, the
 * no-network layout and the pager as final fields, plus a bindable MyPolicyViewModel that a
 * subclass assigns through setVm. The static inflate and bind overloads all go through
 * DataBindingUtil, using the default component when none is passed, and cast the result to this
 * type.
 */
package com.bratatro.wukong.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.policy.MyPolicyViewModel;

public abstract class ActivityMyPolicyDetailLayout2Binding extends ViewDataBinding {

  @NonNull
  public final HeadBar headBar;
  @NonNull
  public final LinearLayout llNoNetwork;
  @NonNull
  public final ViewPager vp;
  /**
   * Written by the subclass's setVm and returned unchanged by getVm. It stays null until setVm is
   * called.
   */
  @Bindable
  protected MyPolicyViewModel mVm;

  /**
   * The views arrive already located by the subclass. _localFieldCount is how many observables the
   * subclass can register.
   */
  protected ActivityMyPolicyDetailLayout2Binding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, HeadBar headBar, LinearLayout llNoNetwork,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.llNoNetwork = llNoNetwork;
    this.vp = vp;
  }

  /**
   * Subclasses store the model, watch it for changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable MyPolicyViewModel vm);

  @Nullable
  public MyPolicyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyPolicyDetailLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPolicyDetailLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil is asked for exactly this layout id.
    return (ActivityMyPolicyDetailLayout2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_my_policy_detail_layout_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyPolicyDetailLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPolicyDetailLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (ActivityMyPolicyDetailLayout2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_my_policy_detail_layout_2, null, false, bindingComponent);
  }

  public static ActivityMyPolicyDetailLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyPolicyDetailLayout2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view that was already inflated from this layout; any other layout fails the lookup or
    // the cast.
    return (ActivityMyPolicyDetailLayout2Binding) bind(bindingComponent, view, R.layout.activity_my_policy_detail_layout_2);
  }
}
