/*
 * Typed holder for the views of the activity_complaints_detail layout, built by Android data
 * binding. The static inflate and bind factories hand the work to ViewDataBinding, which inflates
 * or wraps the layout and yields a concrete subclass such as ActivityComplaintsDetailBindingImpl.
 * That subclass finds each view and passes it to the protected constructor, which keeps it in a
 * public final field. Callers reach views through these fields instead of findViewById. The
 * overloads that take a component are deprecated; the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityComplaintsDetailBinding extends ViewDataBinding {
  @NonNull
  public final RTextView buttonCancel;

  @NonNull
  public final RTextView buttonConfirm;

  @NonNull
  public final LinearLayoutCompat llAgainButton;

  @NonNull
  public final LinearLayout llBeforeView;

  @NonNull
  public final LinearLayoutCompat llButtonContainer;

  @NonNull
  public final LinearLayout llComplaintResult;

  @NonNull
  public final LinearLayout llConfirmEditView;

  @NonNull
  public final LinearLayout llDoctorView;

  @NonNull
  public final LinearLayout llManagerView;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llShopView;

  @NonNull
  public final LinearLayout llTherapist;

  @NonNull
  public final LinearLayout llUpdateDoctor;

  @NonNull
  public final LinearLayout llUpdateTherapist;

  @NonNull
  public final RTextView mButtonAgainComplaint;

  @NonNull
  public final RTextView mButtonUpdate;

  /**
   * REditText comes from the ruffian widget library. Nothing in this binding reads or writes its
   * text, so the caller handles any input.
   */
  @NonNull
  public final REditText mEditOther;

  @NonNull
  public final TextView mTvBefore;

  @NonNull
  public final TextView mTvContract;

  @NonNull
  public final TextView mTvDoctorContent;

  @NonNull
  public final TextView mTvEvaluation;

  @NonNull
  public final TextView mTvManagerContent;

  @NonNull
  public final TextView mTvRemarkContent;

  @NonNull
  public final TextView mTvResultRemark;

  @NonNull
  public final TextView mTvShopContent;

  @NonNull
  public final TextView mTvTherapistContent;

  @NonNull
  public final TextView mTvUpdateD;

  @NonNull
  public final TextView mTvUpdateDoctorContent;

  @NonNull
  public final TextView mTvUpdateT;

  @NonNull
  public final TextView mTvUpdateTherapistContent;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the caller must attach
   * both before it can show items.
   */
  @NonNull
  public final RecyclerView progressRecycler;

  /**
   * radio1 to radio4 and radioUpdate1 to radioUpdate4 are eight separate RadioButton fields. Any
   * grouping between them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radioUpdate1;

  @NonNull
  public final RadioButton radioUpdate2;

  @NonNull
  public final RadioButton radioUpdate3;

  @NonNull
  public final RadioButton radioUpdate4;

  @NonNull
  public final RelativeLayout rlUpdateDoctor;

  @NonNull
  public final RelativeLayout rlUpdateTherapist;

  /**
   * Passes the component, the root view and the count of observed local fields straight to
   * ViewDataBinding, then copies each view argument into its field. Parameters follow alphabetical
   * field order, not layout order, so a subclass must pass views in exactly this sequence. Two
   * arguments of the same type swapped would still compile and point a field at the wrong view.
   */
  protected ActivityComplaintsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView buttonCancel, RTextView buttonConfirm,
      LinearLayoutCompat llAgainButton, LinearLayout llBeforeView,
      LinearLayoutCompat llButtonContainer, LinearLayout llComplaintResult,
      LinearLayout llConfirmEditView, LinearLayout llDoctorView, LinearLayout llManagerView,
      LinearLayout llRemark, LinearLayout llShopView, LinearLayout llTherapist,
      LinearLayout llUpdateDoctor, LinearLayout llUpdateTherapist, RTextView mButtonAgainComplaint,
      RTextView mButtonUpdate, REditText mEditOther, TextView mTvBefore, TextView mTvContract,
      TextView mTvDoctorContent, TextView mTvEvaluation, TextView mTvManagerContent,
      TextView mTvRemarkContent, TextView mTvResultRemark, TextView mTvShopContent,
      TextView mTvTherapistContent, TextView mTvUpdateD, TextView mTvUpdateDoctorContent,
      TextView mTvUpdateT, TextView mTvUpdateTherapistContent, RecyclerView progressRecycler,
      RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4,
      RadioButton radioUpdate1, RadioButton radioUpdate2, RadioButton radioUpdate3,
      RadioButton radioUpdate4, RelativeLayout rlUpdateDoctor, RelativeLayout rlUpdateTherapist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.llAgainButton = llAgainButton;
    this.llBeforeView = llBeforeView;
    this.llButtonContainer = llButtonContainer;
    this.llComplaintResult = llComplaintResult;
    this.llConfirmEditView = llConfirmEditView;
    this.llDoctorView = llDoctorView;
    this.llManagerView = llManagerView;
    this.llRemark = llRemark;
    this.llShopView = llShopView;
    this.llTherapist = llTherapist;
    this.llUpdateDoctor = llUpdateDoctor;
    this.llUpdateTherapist = llUpdateTherapist;
    this.mButtonAgainComplaint = mButtonAgainComplaint;
    this.mButtonUpdate = mButtonUpdate;
    this.mEditOther = mEditOther;
    this.mTvBefore = mTvBefore;
    this.mTvContract = mTvContract;
    this.mTvDoctorContent = mTvDoctorContent;
    this.mTvEvaluation = mTvEvaluation;
    this.mTvManagerContent = mTvManagerContent;
    this.mTvRemarkContent = mTvRemarkContent;
    this.mTvResultRemark = mTvResultRemark;
    this.mTvShopContent = mTvShopContent;
    this.mTvTherapistContent = mTvTherapistContent;
    this.mTvUpdateD = mTvUpdateD;
    this.mTvUpdateDoctorContent = mTvUpdateDoctorContent;
    this.mTvUpdateT = mTvUpdateT;
    this.mTvUpdateTherapistContent = mTvUpdateTherapistContent;
    this.progressRecycler = progressRecycler;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioUpdate1 = radioUpdate1;
    this.radioUpdate2 = radioUpdate2;
    this.radioUpdate3 = radioUpdate3;
    this.radioUpdate4 = radioUpdate4;
    this.rlUpdateDoctor = rlUpdateDoctor;
    this.rlUpdateTherapist = rlUpdateTherapist;
  }

  /**
   * Inflates activity_complaints_detail under root and adds it there when attachToRoot is true. It
   * uses the default component DataBindingUtil holds, which is null unless one was set.
   */
  @NonNull
  public static ActivityComplaintsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id goes to ViewDataBinding.inflateInternal, which inflates through DataBindingUtil
   * and casts the result to this type. When attachToRoot is false, root only supplies
   * LayoutParams.
   */
  @Deprecated
  @NonNull
  public static ActivityComplaintsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintsDetailBinding>inflateInternal(inflater, R.layout.activity_complaints_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the component-taking overload below.
   */
  @NonNull
  public static ActivityComplaintsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is left detached, so the caller
    // must add binding.getRoot() somewhere itself.
    return ViewDataBinding.<ActivityComplaintsDetailBinding>inflateInternal(inflater, R.layout.activity_complaints_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityComplaintsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under the activity_complaints_detail layout id. The cast
    // assumes that id maps to this class.
    return (ActivityComplaintsDetailBinding)bind(component, view, R.layout.activity_complaints_detail);
  }
}
