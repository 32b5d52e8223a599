/*
 * Exposes the six id-bearing views of the order top address layout as final public fields, set
 * once by the protected constructor. The inflate overloads create the tree from
 * R.layout.include_order_top_address_layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree already built from it. Forms without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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

public abstract class IncludeOrderTopAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addressLayout;

  @NonNull
  public final android.widget.ImageView mAddressArrowRightIcon;

  @NonNull
  public final android.widget.TextView mDefaultAddressEmpty;

  @NonNull
  public final android.widget.TextView mTextAddressDetail;

  @NonNull
  public final android.widget.TextView mTextAddressName;

  @NonNull
  public final android.widget.TextView updateAddress;

  /**
   * Four of the six arguments are TextViews, so swapping mDefaultAddressEmpty, mTextAddressDetail,
   * mTextAddressName or updateAddress in a call still compiles but points the fields at the wrong
   * views; the order must match the field order.
   */
  protected IncludeOrderTopAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addressLayout,
      android.widget.ImageView mAddressArrowRightIcon,
      android.widget.TextView mDefaultAddressEmpty,
      android.widget.TextView mTextAddressDetail,
      android.widget.TextView mTextAddressName,
      android.widget.TextView updateAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.mAddressArrowRightIcon = mAddressArrowRightIcon;
    this.mDefaultAddressEmpty = mDefaultAddressEmpty;
    this.mTextAddressDetail = mTextAddressDetail;
    this.mTextAddressName = mTextAddressName;
    this.updateAddress = updateAddress;
  }

  @NonNull
  public static IncludeOrderTopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the new tree is added to root; with false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderTopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderTopAddressLayoutBinding>inflateInternal(inflater, R.layout.include_order_top_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOrderTopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderTopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderTopAddressLayoutBinding>inflateInternal(inflater, R.layout.include_order_top_address_layout, null, false, component);
  }

  public static IncludeOrderTopAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderTopAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class registered for this layout id and builds it over view, which
    // should be the root of a tree inflated from that layout.
    return (IncludeOrderTopAddressLayoutBinding)bind(component, view, R.layout.include_order_top_address_layout);
  }
}
