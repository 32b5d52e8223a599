/*
 * Exposes the four id-bearing views of the college item layout, a TextView, an RTextView, a
 * CountdownView and a RecyclerView, as final fields set by the protected constructor. Static
 * inflate overloads build R.layout.item_college_view through inflateInternal, and bind wraps a
 * tree already built from it. The component-free forms pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms.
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

public abstract class ItemCollegeViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView collectNumberPeople;

  @NonNull
  public final com.ruffian.library.widget.RTextView mCollegeButton;

  @NonNull
  public final cn.iwgang.countdownview.CountdownView mCountDownView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mUserAvatarList;

  /**
   * Argument order matches the field order. _localFieldCount is passed to ViewDataBinding, which
   * sizes its table of observed fields from it.
   */
  protected ItemCollegeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView collectNumberPeople,
      com.ruffian.library.widget.RTextView mCollegeButton,
      cn.iwgang.countdownview.CountdownView mCountDownView,
      androidx.recyclerview.widget.RecyclerView mUserAvatarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectNumberPeople = collectNumberPeople;
    this.mCollegeButton = mCollegeButton;
    this.mCountDownView = mCountDownView;
    this.mUserAvatarList = mUserAvatarList;
  }

  @NonNull
  public static ItemCollegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here: inflateInternal inflates the layout id and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<ItemCollegeViewBinding>inflateInternal(inflater, R.layout.item_college_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollegeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollegeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCollegeViewBinding>inflateInternal(inflater, R.layout.item_college_view, null, false, component);
  }

  public static ItemCollegeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollegeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree from item_college_view; the result is that layout's binding
    // cast to this type.
    return (ItemCollegeViewBinding)bind(component, view, R.layout.item_college_view);
  }
}
