/*
 * Gives typed access to the fifteen views of the activity_appointment_detail_progress layout, and
 * provides static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind with this same
 * layout resource. The data binding runtime then builds the concrete subclass, which finds the
 * views and hands them to the protected constructor. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads that take
 * one explicitly.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAppointmentDetailProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm1;

  @NonNull
  public final Button btnConfirm2;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RImageView mAcneAvatar;

  @NonNull
  public final RecyclerView mProgressView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final TextView mTextAcneName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  /**
   * Only a subclass calls this, after it has located every view, so each final field is assigned
   * exactly once here. _localFieldCount goes to ViewDataBinding, which sizes its observed-field
   * slots from it.
   */
  protected ActivityAppointmentDetailProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm1, Button btnConfirm2, Guideline guidelineLeft,
      Guideline guidelineRight, LinearLayout llBtns, RImageView mAcneAvatar,
      RecyclerView mProgressView, SmartRefreshLayout mRefreshView, TextView mTextAcneName,
      NestedScrollView nestedScrollView, TextView tvAddress, TextView tvDistance, TextView tvGoover,
      TextView tvName, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm1 = btnConfirm1;
    this.btnConfirm2 = btnConfirm2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llBtns = llBtns;
    this.mAcneAvatar = mAcneAvatar;
    this.mProgressView = mProgressView;
    this.mRefreshView = mRefreshView;
    this.mTextAcneName = mTextAcneName;
    this.nestedScrollView = nestedScrollView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoover = tvGoover;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @NonNull
  public static ActivityAppointmentDetailProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // or null if nothing was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentDetailProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root, so the root's layout params
    // from the XML are not applied. The caller must add binding.getRoot() to a hierarchy itself,
    // for example through setContentView.
    return ViewDataBinding.<ActivityAppointmentDetailProgressBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_appointment_detail_progress, null, false, component);
  }

  @NonNull
  public static ActivityAppointmentDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Here parent supplies layout params for the root, which the two-argument form cannot do. With
    // attachToParent true, the root is also added to parent.
    return ViewDataBinding.<ActivityAppointmentDetailProgressBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_appointment_detail_progress, parent, attachToParent, component);
  }

  public static ActivityAppointmentDetailProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentDetailProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime pick the concrete binding for view, and the cast holds only
    // when view was inflated from this layout.
    return (ActivityAppointmentDetailProgressBinding)bind(component, view, com.business.appointment.R.layout.activity_appointment_detail_progress);
  }
}
