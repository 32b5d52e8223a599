/*
 * Exposes the views of the activity_new_user_appointment layout as final, non-null fields, along
 * with the static inflate and bind entry points that produce a binding for that layout. Every
 * entry point reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_new_user_appointment. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, which only stores them.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.business.appointment.R;
import com.module.ui.dateview.DateItemView;
import com.ruffian.library.widget.RImageView;

public abstract class ActivityNewUserAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acneLl;

  /**
   * One of two RecyclerView fields; mPMRecyclerView is the other. The constructor takes this one
   * first.
   */
  @NonNull
  public final RecyclerView mAMRecyclerView;

  @NonNull
  public final RImageView mAcneAvatar;

  @NonNull
  public final LinearLayout mDateLayout;

  /**
   * Typed as DateItemView from com.module.ui.dateview.
   */
  @NonNull
  public final DateItemView mDateTabView;

  @NonNull
  public final LinearLayout mLLTopView;

  @NonNull
  public final RecyclerView mPMRecyclerView;

  @NonNull
  public final TextView mTextAcneName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Both this field and mAcneAvatar are RImageView, so their positions in the constructor call
   * decide which view goes where.
   */
  @NonNull
  public final RImageView shopImage;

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
   * The parameters come in the same order as the fields sorted by name, for example
   * mAMRecyclerView before mAcneAvatar. Several share a type, so only position keeps each view in
   * its own field.
   */
  protected ActivityNewUserAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout acneLl, RecyclerView mAMRecyclerView,
      RImageView mAcneAvatar, LinearLayout mDateLayout, DateItemView mDateTabView,
      LinearLayout mLLTopView, RecyclerView mPMRecyclerView, TextView mTextAcneName,
      NestedScrollView nestedScrollView, RImageView shopImage, TextView tvAddress,
      TextView tvDistance, TextView tvGoover, TextView tvName, TextView tvTel) {
    // The base class receives the component, the root and the tracked-field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.acneLl = acneLl;
    this.mAMRecyclerView = mAMRecyclerView;
    this.mAcneAvatar = mAcneAvatar;
    this.mDateLayout = mDateLayout;
    this.mDateTabView = mDateTabView;
    this.mLLTopView = mLLTopView;
    this.mPMRecyclerView = mPMRecyclerView;
    this.mTextAcneName = mTextAcneName;
    this.nestedScrollView = nestedScrollView;
    this.shopImage = shopImage;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoover = tvGoover;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @NonNull
  public static ActivityNewUserAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for its root.
    return ViewDataBinding.<ActivityNewUserAppointmentBinding>inflateInternal(inflater, R.layout.activity_new_user_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewUserAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and the layout parameters
    // of its root are not resolved against a container.
    return ViewDataBinding.<ActivityNewUserAppointmentBinding>inflateInternal(inflater, R.layout.activity_new_user_appointment, null, false, component);
  }

  public static ActivityNewUserAppointmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUserAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is produced for the view.
    return (ActivityNewUserAppointmentBinding)bind(component, view, R.layout.activity_new_user_appointment);
  }
}
