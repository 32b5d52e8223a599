/*
 * Holds the views of the activity_picke_order_apply layout: four label TextViews, three row
 * LinearLayouts, five EditText inputs, two further TextViews and a submit button. It also offers
 * inflate and bind entry points keyed to that layout id. Each overload without a component adds
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls into
 * ViewDataBinding. The concrete subclass looks up the fifteen views and passes them to the
 * constructor in declaration order.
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

public abstract class ActivityPickeOrderApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelAccountName;

  @NonNull
  public final android.widget.TextView labelAliNumber;

  @NonNull
  public final android.widget.TextView labelCardName;

  @NonNull
  public final android.widget.TextView labelCardNumber;

  /**
   * The row containers are separate fields from the inputs they hold, so a whole row can be
   * handled apart from its EditText.
   */
  @NonNull
  public final android.widget.LinearLayout llAliNumber;

  @NonNull
  public final android.widget.LinearLayout llCardName;

  @NonNull
  public final android.widget.LinearLayout llCardNumber;

  @NonNull
  public final com.ruffian.library.widget.RTextView mButtonSubmit;

  @NonNull
  public final android.widget.EditText mEditReturnReasonDetail;

  @NonNull
  public final android.widget.EditText tvAccountName;

  @NonNull
  public final android.widget.EditText tvAliNumber;

  @NonNull
  public final android.widget.EditText tvCardName;

  @NonNull
  public final android.widget.EditText tvCardNumber;

  @NonNull
  public final android.widget.TextView tvReturnBounds;

  @NonNull
  public final android.widget.TextView tvReturnWay;

  /**
   * Only subclasses call this, with views already looked up. The final fields keep these exact
   * references for the binding's lifetime. If a view is later replaced in the hierarchy, the field
   * still points at the old one.
   */
  protected ActivityPickeOrderApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView labelAccountName,
      android.widget.TextView labelAliNumber,
      android.widget.TextView labelCardName,
      android.widget.TextView labelCardNumber,
      android.widget.LinearLayout llAliNumber,
      android.widget.LinearLayout llCardName,
      android.widget.LinearLayout llCardNumber,
      com.ruffian.library.widget.RTextView mButtonSubmit,
      android.widget.EditText mEditReturnReasonDetail,
      android.widget.EditText tvAccountName,
      android.widget.EditText tvAliNumber,
      android.widget.EditText tvCardName,
      android.widget.EditText tvCardNumber,
      android.widget.TextView tvReturnBounds,
      android.widget.TextView tvReturnWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAccountName = labelAccountName;
    this.labelAliNumber = labelAliNumber;
    this.labelCardName = labelCardName;
    this.labelCardNumber = labelCardNumber;
    this.llAliNumber = llAliNumber;
    this.llCardName = llCardName;
    this.llCardNumber = llCardNumber;
    this.mButtonSubmit = mButtonSubmit;
    this.mEditReturnReasonDetail = mEditReturnReasonDetail;
    this.tvAccountName = tvAccountName;
    this.tvAliNumber = tvAliNumber;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvReturnBounds = tvReturnBounds;
    this.tvReturnWay = tvReturnWay;
  }

  @NonNull
  public static ActivityPickeOrderApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only to
    // build layout params, following LayoutInflater's usual contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickeOrderApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the component is
    // passed through as given.
    return ViewDataBinding.<ActivityPickeOrderApplyBinding>inflateInternal(inflater, R.layout.activity_picke_order_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickeOrderApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root element's layout_ attributes are not applied until
    // the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickeOrderApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same result as inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivityPickeOrderApplyBinding>inflateInternal(inflater, R.layout.activity_picke_order_apply, null, false, component);
  }

  public static ActivityPickeOrderApplyBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_picke_order_apply instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickeOrderApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id; the component object
    // is passed through unchanged.
    return (ActivityPickeOrderApplyBinding)bind(component, view, R.layout.activity_picke_order_apply);
  }
}
