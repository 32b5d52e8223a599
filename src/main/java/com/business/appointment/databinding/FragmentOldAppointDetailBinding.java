/*
 * Gives typed access to twelve views of fragment_old_appoint_detail, among them a title bar, a
 * refresh layout, a top container, an avatar image and an order recycler, and offers static
 * factories for the binding. The inflate overloads call inflateInternal with that layout id, and
 * the bind overloads call ViewDataBinding.bind with it. The forms without a component add
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by the subclass
 * constructor, which does the casts from the mapped slots.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed access to the views of fragment_old_appoint_detail that carry ids. Fields are set once in the constructor.
 */
public abstract class FragmentOldAppointDetailBinding extends ViewDataBinding {
  @NonNull
  public final RImageView mAcneAvatar;

  @NonNull
  public final ActionTitleBar mPageTitleBar;

  @NonNull
  public final RecyclerView mRecyclerViewOrder;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final TextView mTextAcneName;

  @NonNull
  public final LinearLayout mTopViewContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTel;

  /**
   * Parameters are alphabetical by field name, which differs from slot order:
   * FragmentOldAppointDetailBindingImpl passes slot 9 for mAcneAvatar first and slot 1 for
   * mPageTitleBar second.
   */
  protected FragmentOldAppointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RImageView mAcneAvatar, ActionTitleBar mPageTitleBar, RecyclerView mRecyclerViewOrder, SmartRefreshLayout mRefreshView, TextView mTextAcneName, LinearLayout mTopViewContainer, TextView tvAddress, TextView tvDistance, TextView tvGoover, TextView tvName, TextView tvOrderTitle, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAcneAvatar = mAcneAvatar;
    this.mPageTitleBar = mPageTitleBar;
    this.mRecyclerViewOrder = mRecyclerViewOrder;
    this.mRefreshView = mRefreshView;
    this.mTextAcneName = mTextAcneName;
    this.mTopViewContainer = mTopViewContainer;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoover = tvGoover;
    this.tvName = tvName;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTel = tvTel;
  }

  @NonNull
  public static FragmentOldAppointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, so every inflation path ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOldAppointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentOldAppointDetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_old_appoint_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOldAppointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOldAppointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return ViewDataBinding.<FragmentOldAppointDetailBinding>inflateInternal(inflater, com.business.appointment.R.layout.fragment_old_appoint_detail, null, false, component);
  }

  public static FragmentOldAppointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOldAppointDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which mapper entry to use; the view must be a root
    // inflated from fragment_old_appoint_detail, whose tag the mapper checks.
    return (FragmentOldAppointDetailBinding)bind(component, view, com.business.appointment.R.layout.fragment_old_appoint_detail);
  }
}
