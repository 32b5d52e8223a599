/*
 * Holds typed references to the views of the activity_return_write_ship layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * matching deprecated overload. That overload passes R.layout.activity_return_write_ship to
 * ViewDataBinding.inflateInternal or to the inherited bind, so every creation path ends in the
 * data binding library. The library then builds the concrete subclass, whose constructor hands the
 * located views to the protected constructor here, where each final field is set once.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract so that only a concrete subclass, such as ActivityReturnWriteShipBindingImpl, which
 * locates the views, can be instantiated; callers get one through inflate or bind.
 */
public abstract class ActivityReturnWriteShipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mAddressArrowRightIcon;

  @NonNull
  public final RTextView mButtonSubmit;

  @NonNull
  public final TextView mTextAddressDetail;

  @NonNull
  public final TextView mTextAddressName;

  @NonNull
  public final TextView mTvShipName;

  @NonNull
  public final EditText mTvShipNo;

  /**
   * The field name is the camel-case form of the view id update_address.
   */
  @NonNull
  public final RTextView updateAddress;

  /**
   * Arguments are positional, and several share a type (three TextViews, two RTextViews), so a
   * swapped argument would still compile but wire a field to the wrong view.
   */
  protected ActivityReturnWriteShipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mAddressArrowRightIcon, RTextView mButtonSubmit,
      TextView mTextAddressDetail, TextView mTextAddressName, TextView mTvShipName,
      EditText mTvShipNo, RTextView updateAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddressArrowRightIcon = mAddressArrowRightIcon;
    this.mButtonSubmit = mButtonSubmit;
    this.mTextAddressDetail = mTextAddressDetail;
    this.mTextAddressName = mTextAddressName;
    this.mTvShipName = mTvShipName;
    this.mTvShipNo = mTvShipNo;
    this.updateAddress = updateAddress;
  }

  @NonNull
  public static ActivityReturnWriteShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnWriteShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout root unattached, and LayoutInflater
    // has no parent from which to build its layout params.
    return ViewDataBinding.<ActivityReturnWriteShipBinding>inflateInternal(inflater, R.layout.activity_return_write_ship, null, false, component);
  }

  @NonNull
  public static ActivityReturnWriteShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnWriteShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root as well
    // as returned.
    return ViewDataBinding.<ActivityReturnWriteShipBinding>inflateInternal(inflater, R.layout.activity_return_write_ship, root, attachToRoot, component);
  }

  public static ActivityReturnWriteShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnWriteShipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_return_write_ship, the
    // layout id passed for the lookup.
    return (ActivityReturnWriteShipBinding)bind(component, view, R.layout.activity_return_write_ship);
  }
}
