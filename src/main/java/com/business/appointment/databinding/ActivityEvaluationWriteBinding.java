/*
 * Gives typed, non-null references to the views of the activity_evaluation_write layout, plus the
 * static entry points that produce them. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_evaluation_write.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent().
 * ActivityEvaluationWriteBindingImpl hands the views to the protected constructor, casting them
 * out of the array built by mapBindings. The fields are final, so each is set once and never
 * reassigned.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.business.appointment.R;
import com.module.library.widget.RatingBar;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityEvaluationWriteBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 26, the slot that sViewsWithIds gives btn_effect_1. btnEffect2 comes
   * from slot 27.
   */
  @NonNull
  public final RTextView btnEffect1;

  @NonNull
  public final RTextView btnEffect2;

  /**
   * btn_env_1 and btn_env_2 sit at slots 28 and 29 of the bindings array.
   */
  @NonNull
  public final RTextView btnEnv1;

  @NonNull
  public final RTextView btnEnv2;

  @NonNull
  public final RTextView btnService1;

  @NonNull
  public final RTextView btnService2;

  @NonNull
  public final RTextView btnTechnical1;

  @NonNull
  public final RTextView btnTechnical2;

  /**
   * The only editable view in this binding, taken from slot 30, which maps to edit_remark.
   */
  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView effectTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout llEffectButton;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llServiceButton;

  @NonNull
  public final LinearLayout llTechnicalButton;

  @NonNull
  public final RImageView mAcneAvatar;

  /**
   * Taken from slot 31, the last slot, which is why the bindings array holds 32 entries.
   */
  @NonNull
  public final RTextView mButtonConfirm;

  /**
   * Typed as com.module.library.widget.RatingBar, as imported, and not the platform RatingBar. The
   * same holds for the service and technical rating fields.
   */
  @NonNull
  public final RatingBar mEffectRatingBar;

  /**
   * Taken from slot 1, the first id in the mapping.
   */
  @NonNull
  public final NestedScrollView mNestScrollView;

  @NonNull
  public final RatingBar mServiceRatingBar;

  @NonNull
  public final RatingBar mTechnicalRatingBar;

  @NonNull
  public final TextView mTextAcneName;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView technicalTitle;

  @NonNull
  public final TextView tvDateOrder;

  @NonNull
  public final TextView tvEffectDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvServiceDescribe;

  @NonNull
  public final TextView tvTechnicalDescribe;

  /**
   * The parameters follow the fields sorted by name, and each view must be passed in exactly that
   * position. Swapping two views of the same type in the caller would still compile, but each
   * would land in the wrong field.
   */
  protected ActivityEvaluationWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnEffect1, RTextView btnEffect2, RTextView btnEnv1, RTextView btnEnv2,
      RTextView btnService1, RTextView btnService2, RTextView btnTechnical1,
      RTextView btnTechnical2, EditText editRemark, TextView effectTitle, Guideline guidelineLeft,
      Guideline guidelineRight, LinearLayout llEffectButton, LinearLayout llProject,
      LinearLayout llServiceButton, LinearLayout llTechnicalButton, RImageView mAcneAvatar,
      RTextView mButtonConfirm, RatingBar mEffectRatingBar, NestedScrollView mNestScrollView,
      RatingBar mServiceRatingBar, RatingBar mTechnicalRatingBar, TextView mTextAcneName,
      TextView serviceTitle, TextView technicalTitle, TextView tvDateOrder,
      TextView tvEffectDescribe, TextView tvName, TextView tvProject, TextView tvServiceDescribe,
      TextView tvTechnicalDescribe) {
    // _localFieldCount tells the base class how many observable fields to track.
    // ActivityEvaluationWriteBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEffect1 = btnEffect1;
    this.btnEffect2 = btnEffect2;
    this.btnEnv1 = btnEnv1;
    this.btnEnv2 = btnEnv2;
    this.btnService1 = btnService1;
    this.btnService2 = btnService2;
    this.btnTechnical1 = btnTechnical1;
    this.btnTechnical2 = btnTechnical2;
    this.editRemark = editRemark;
    this.effectTitle = effectTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llEffectButton = llEffectButton;
    this.llProject = llProject;
    this.llServiceButton = llServiceButton;
    this.llTechnicalButton = llTechnicalButton;
    this.mAcneAvatar = mAcneAvatar;
    this.mButtonConfirm = mButtonConfirm;
    this.mEffectRatingBar = mEffectRatingBar;
    this.mNestScrollView = mNestScrollView;
    this.mServiceRatingBar = mServiceRatingBar;
    this.mTechnicalRatingBar = mTechnicalRatingBar;
    this.mTextAcneName = mTextAcneName;
    this.serviceTitle = serviceTitle;
    this.technicalTitle = technicalTitle;
    this.tvDateOrder = tvDateOrder;
    this.tvEffectDescribe = tvEffectDescribe;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvServiceDescribe = tvServiceDescribe;
    this.tvTechnicalDescribe = tvTechnicalDescribe;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for its root view.
    return ViewDataBinding.<ActivityEvaluationWriteBinding>inflateInternal(inflater, R.layout.activity_evaluation_write, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout parameters on the layout's root are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluationWriteBinding>inflateInternal(inflater, R.layout.activity_evaluation_write, null, false, component);
  }

  /**
   * For a view already inflated from activity_evaluation_write, returns a binding for it without
   * inflating again.
   */
  public static ActivityEvaluationWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluationWriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to produce for this view.
    return (ActivityEvaluationWriteBinding)bind(component, view, R.layout.activity_evaluation_write);
  }
}
