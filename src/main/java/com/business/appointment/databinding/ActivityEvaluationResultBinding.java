/*
 * Gives typed access to the thirty-one views of the activity_evaluation_result layout: RTextView
 * buttons, guidelines, LinearLayout groups, an RImageView, three RatingBar views and many
 * TextViews. Static factories either inflate that layout or attach this binding to a view already
 * inflated from it. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with this layout id, so the runtime builds
 * the concrete subclass, which locates the views and fills the fields through the protected
 * constructor.
 */
package com.business.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.library.widget.RatingBar;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityEvaluationResultBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnEffect1;

  @NonNull
  public final RTextView btnEffect2;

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

  @NonNull
  public final TextView effectTitle;

  /**
   * The two Guideline fields are ConstraintLayout positioning helpers that draw nothing; they are
   * exposed so code can read or move the guide positions.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout llEffectButton;

  @NonNull
  public final LinearLayout llEnvBtn;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llServiceButton;

  @NonNull
  public final LinearLayout llTechnicalButton;

  @NonNull
  public final RImageView mAcneAvatar;

  @NonNull
  public final RatingBar mEffectRatingBar;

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
  public final TextView tvFeedDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvServiceDescribe;

  @NonNull
  public final TextView tvTechnicalDescribe;

  /**
   * The fields and parameters are sorted alphabetically by name, not by position in the layout. A
   * subclass must pass the thirty-one views in this exact order, and swapping two views of the
   * same type, such as btnEffect1 and btnEffect2, would compile but wire the wrong view to each
   * field. _localFieldCount is forwarded to ViewDataBinding to size its observed-field slots.
   */
  protected ActivityEvaluationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnEffect1, RTextView btnEffect2, RTextView btnEnv1,
      RTextView btnEnv2, RTextView btnService1, RTextView btnService2, RTextView btnTechnical1,
      RTextView btnTechnical2, TextView effectTitle, Guideline guidelineLeft,
      Guideline guidelineRight, LinearLayout llEffectButton, LinearLayout llEnvBtn,
      LinearLayout llFeed, LinearLayout llProject, LinearLayout llServiceButton,
      LinearLayout llTechnicalButton, RImageView mAcneAvatar, RatingBar mEffectRatingBar,
      RatingBar mServiceRatingBar, RatingBar mTechnicalRatingBar, TextView mTextAcneName,
      TextView serviceTitle, TextView technicalTitle, TextView tvDateOrder,
      TextView tvEffectDescribe, TextView tvFeedDescribe, TextView tvName, TextView tvProject,
      TextView tvServiceDescribe, TextView tvTechnicalDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEffect1 = btnEffect1;
    this.btnEffect2 = btnEffect2;
    this.btnEnv1 = btnEnv1;
    this.btnEnv2 = btnEnv2;
    this.btnService1 = btnService1;
    this.btnService2 = btnService2;
    this.btnTechnical1 = btnTechnical1;
    this.btnTechnical2 = btnTechnical2;
    this.effectTitle = effectTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llEffectButton = llEffectButton;
    this.llEnvBtn = llEnvBtn;
    this.llFeed = llFeed;
    this.llProject = llProject;
    this.llServiceButton = llServiceButton;
    this.llTechnicalButton = llTechnicalButton;
    this.mAcneAvatar = mAcneAvatar;
    this.mEffectRatingBar = mEffectRatingBar;
    this.mServiceRatingBar = mServiceRatingBar;
    this.mTechnicalRatingBar = mTechnicalRatingBar;
    this.mTextAcneName = mTextAcneName;
    this.serviceTitle = serviceTitle;
    this.technicalTitle = technicalTitle;
    this.tvDateOrder = tvDateOrder;
    this.tvEffectDescribe = tvEffectDescribe;
    this.tvFeedDescribe = tvFeedDescribe;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvServiceDescribe = tvServiceDescribe;
    this.tvTechnicalDescribe = tvTechnicalDescribe;
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Pass an Activity's getLayoutInflater() here, then call setContentView with the returned
    // binding's getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root is detached and has no XML
    // layout params until it is added somewhere.
    return ViewDataBinding.<ActivityEvaluationResultBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_evaluation_result, null, false, component);
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Use this form when the root goes inside an existing container, such as a fragment's
    // container view with attachToParent false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides the layout params for the root; attachToParent true also adds the root to
    // parent, and false leaves adding it to the caller.
    return ViewDataBinding.<ActivityEvaluationResultBinding>inflateInternal(inflater, com.business.appointment.R.layout.activity_evaluation_result, parent, attachToParent, component);
  }

  public static ActivityEvaluationResultBinding bind(@NonNull View view) {
    // Wraps an existing view, for example one set earlier through setContentView with this layout
    // id, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluationResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the concrete binding from the layout id, so the cast is valid only for
    // views inflated from activity_evaluation_result.
    return (ActivityEvaluationResultBinding)bind(component, view, com.business.appointment.R.layout.activity_evaluation_result);
  }
}
