/*
 * Declares the typed view handles for the online exchange screen and the static factories that
 * create them. Each inflate overload without a component takes DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload inflates R.layout.activity_exchangeonline
 * through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that was
 * inflated elsewhere. The protected constructor assigns all eight final fields once, in
 * alphabetical order, which is also the order the subclass must pass the views.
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

/**
 * Binding for R.layout.activity_exchangeonline. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityExchangeonlineBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 2 from its id table here.
   */
  @NonNull
  public final android.widget.LinearLayout addressLayout;

  /**
   * Filled from the id btn_express (slot 8), with the snake_case id turned into camelCase.
   */
  @NonNull
  public final android.widget.TextView btnExpress;

  @NonNull
  public final android.widget.ImageView mAddressArrowRightIcon;

  @NonNull
  public final android.widget.TextView mDefaultAddressEmpty;

  /**
   * A CartAddDelView from module.mivatra.common.widget. The subclass casts slot 7 to it, so the
   * layout must use this class.
   */
  @NonNull
  public final module.mivatra.common.widget.CartAddDelView mDelAddView;

  @NonNull
  public final android.widget.TextView mTextAddressDetail;

  @NonNull
  public final android.widget.TextView mTextAddressName;

  /**
   * Slot 1, the first id in the subclass table.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. The view parameters
   * follow alphabetical field names, not slot numbers.
   */
  protected ActivityExchangeonlineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addressLayout, android.widget.TextView btnExpress, android.widget.ImageView mAddressArrowRightIcon, android.widget.TextView mDefaultAddressEmpty, module.mivatra.common.widget.CartAddDelView mDelAddView, android.widget.TextView mTextAddressDetail, android.widget.TextView mTextAddressName, androidx.core.widget.NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.btnExpress = btnExpress;
    this.mAddressArrowRightIcon = mAddressArrowRightIcon;
    this.mDefaultAddressEmpty = mDefaultAddressEmpty;
    this.mDelAddView = mDelAddView;
    this.mTextAddressDetail = mTextAddressDetail;
    this.mTextAddressName = mTextAddressName;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Uses the default component. root may be null, in which case there is no parent to attach to.
   */
  @NonNull
  public static ActivityExchangeonlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent reaches this call, which always inflates
   * activity_exchangeonline.
   */
  @Deprecated
  @NonNull
  public static ActivityExchangeonlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeonlineBinding>inflateInternal(inflater, R.layout.activity_exchangeonline, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params on the XML root are not resolved against one.
   */
  @NonNull
  public static ActivityExchangeonlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with the component chosen by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityExchangeonlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeonlineBinding>inflateInternal(inflater, R.layout.activity_exchangeonline, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from activity_exchangeonline, using the default
   * component.
   */
  public static ActivityExchangeonlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeonlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast to this binding type.
    return (ActivityExchangeonlineBinding)bind(component, view, R.layout.activity_exchangeonline);
  }
}
