/*
 * Declares the view fields of the pay result layout and the static ways to obtain them. The
 * inflate overloads build a new view tree from R.layout.activity_pay_resultl, while bind attaches
 * to a view already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding. The concrete subclass passes the view references to the constructor.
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

public abstract class ActivityPayResultlBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mGoodsRecycler;

  @NonNull
  public final com.ruffian.library.widget.RTextView mOrderButton;

  @NonNull
  public final android.widget.TextView mTvPayStatus;

  protected ActivityPayResultlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mGoodsRecycler,
      com.ruffian.library.widget.RTextView mOrderButton,
      android.widget.TextView mTvPayStatus) {
    // _localFieldCount is the number of observed fields; the subclass passes 0 because nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.mGoodsRecycler = mGoodsRecycler;
    this.mOrderButton = mOrderButton;
    this.mTvPayStatus = mTvPayStatus;
  }

  @NonNull
  public static ActivityPayResultlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayResultlBinding>inflateInternal(inflater, R.layout.activity_pay_resultl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy. The root element's layout_ attributes have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayResultlBinding>inflateInternal(inflater, R.layout.activity_pay_resultl, null, false, component);
  }

  public static ActivityPayResultlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_pay_resultl; the layout id picks which
    // binding is returned.
    return (ActivityPayResultlBinding)bind(component, view, R.layout.activity_pay_resultl);
  }
}
