/*
 * Holds final references to the views of activity_logistics: a recycler list, two text views and
 * an image. A binding comes either from inflating that layout or from attaching to a root view
 * that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.activity_logistics to ViewDataBinding, which builds the binding.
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

public abstract class ActivityLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final android.widget.TextView mShipName;

  @NonNull
  public final android.widget.TextView mTextShipNumber;

  @NonNull
  public final android.widget.ImageView shipLogo;

  /**
   * ActivityLogisticsBindingImpl passes the views in this parameter order, casting bindings[1]
   * through bindings[4]. Reordering only one side would store the wrong view in a field, or fail
   * at the cast.
   */
  protected ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      android.widget.TextView mShipName,
      android.widget.TextView mTextShipNumber,
      android.widget.ImageView shipLogo) {
    // The local field count from the subclass is 0, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mShipName = mShipName;
    this.mTextShipNumber = mTextShipNumber;
    this.shipLogo = shipLogo;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and without any parent
    // layout params.
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, null, false, component);
  }

  public static ActivityLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the given view. The result is then cast to
    // this type.
    return (ActivityLogisticsBinding)bind(component, view, R.layout.activity_logistics);
  }
}
