/*
 * Declares the single view handle of the exchange store screen, a RecyclerView, and the static
 * factories that produce it. The inflate overloads without a component obtain DataBindingUtil's
 * default component and delegate to deprecated overloads. Those overloads inflate
 * R.layout.activity_exchangestore via ViewDataBinding.inflateInternal. bind creates the binding
 * for a view that is already inflated.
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
 * Binding for R.layout.activity_exchangestore. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityExchangestoreBinding extends ViewDataBinding {
  /**
   * Slot 1 in the subclass id table, from R.id.rvExchange.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExchange;

  /**
   * Assigns the field once; the local field count comes from the subclass as 0.
   */
  protected ActivityExchangestoreBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExchange = rvExchange;
  }

  /**
   * Uses the default component. root may be null, leaving nothing to attach to.
   */
  @NonNull
  public static ActivityExchangestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths that take a parent end here, and the layout id is fixed to
    // activity_exchangestore.
    return ViewDataBinding.<ActivityExchangestoreBinding>inflateInternal(inflater, R.layout.activity_exchangestore, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout params are not resolved against one.
   */
  @NonNull
  public static ActivityExchangestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangestoreBinding>inflateInternal(inflater, R.layout.activity_exchangestore, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere; it must be the root of activity_exchangestore.
   */
  public static ActivityExchangestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built by the base bind, and the result is cast to this
    // type.
    return (ActivityExchangestoreBinding)bind(component, view, R.layout.activity_exchangestore);
  }
}
