/*
 * Abstract binding type for fragment_appointment_detail that holds thirteen final, non-null view
 * references: two Buttons, a LinearLayout, an RImageView, an ActionTitleBar, a RecyclerView, a
 * SmartRefreshLayout and six TextViews. A subclass supplies every view through the protected
 * constructor, which assigns each field once. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root.
 * The variants without a component fill in DataBindingUtil's default and forward to the deprecated
 * forms that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.module.base.ui.titlebar.ActionTitleBar;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of fragment_appointment_detail that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentAppointmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm1;

  @NonNull
  public final Button btnConfirm2;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RImageView mAcneAvatar;

  @NonNull
  public final ActionTitleBar mPageTitleBar;

  @NonNull
  public final RecyclerView mProgressView;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final TextView mTextAcneName;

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
   * The thirteen parameters follow the field order, which is sorted by name, not by layout
   * position. Six TextViews and two Buttons share types, so passing tvName where tvTel belongs, or
   * btnConfirm2 where btnConfirm1 belongs, would compile and run but bind the wrong views.
   * _localFieldCount passes through to ViewDataBinding as the number of observable fields to
   * track.
   */
  protected FragmentAppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm1, Button btnConfirm2, LinearLayout llBtns, RImageView mAcneAvatar, ActionTitleBar mPageTitleBar, RecyclerView mProgressView, SmartRefreshLayout mRefreshView, TextView mTextAcneName, TextView tvAddress, TextView tvDistance, TextView tvGoover, TextView tvName, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm1 = btnConfirm1;
    this.btnConfirm2 = btnConfirm2;
    this.llBtns = llBtns;
    this.mAcneAvatar = mAcneAvatar;
    this.mPageTitleBar = mPageTitleBar;
    this.mProgressView = mProgressView;
    this.mRefreshView = mRefreshView;
    this.mTextAcneName = mTextAcneName;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoover = tvGoover;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot chooses whether the inflated tree is added
    // to root.
    return ViewDataBinding.<FragmentAppointmentDetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_appointment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and continues through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root comes back unattached and the caller must add it.
    return ViewDataBinding.<FragmentAppointmentDetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_appointment_detail, null, false, component);
  }

  public static FragmentAppointmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_appointment_detail; the cast then narrows
    // the library's generic result to this type.
    return (FragmentAppointmentDetailBinding)bind(component, view, com.business.appointment.R.layout.fragment_appointment_detail);
  }
}
