/*
 * Creates and wraps the view tree of the activity_service_agreement_confirm layout, which has
 * twenty-three id'd views. The static inflate methods build a new tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and end in the same two calls. A
 * concrete subclass finds every view and passes it to the constructor, after which the fields stay
 * fixed for the binding's life. Fields and constructor parameters share one alphabetical order,
 * which callers of the constructor must follow.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

/**
 * Binding for R.layout.activity_service_agreement_confirm. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityServiceAgreementConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aboutTitle;

  @NonNull
  public final android.widget.TextView faceTitle;

  @NonNull
  public final android.widget.ImageView imgName;

  /**
   * The checkbox and the confirm TextView are independent widgets; nothing in this class ties the
   * button to the checkbox state.
   */
  @NonNull
  public final android.widget.CheckBox mCheckBoxAgreement;

  @NonNull
  public final android.widget.TextView mConfirmButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView mNestedScrollView;

  @NonNull
  public final android.widget.TextView mTopStatusTipTextView;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView, so the caller must set
   * both before any items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView prvPicture;

  /**
   * This and every other MergeTextView field use a view class from com.module.library.utils; if
   * the layout switches one of these views to another class, the cast in the subclass fails.
   */
  @NonNull
  public final com.module.library.utils.MergeTextView tvCardId;

  @NonNull
  public final com.module.library.utils.MergeTextView tvJieduan;

  @NonNull
  public final com.module.library.utils.MergeTextView tvLeixing;

  @NonNull
  public final com.module.library.utils.MergeTextView tvMobile;

  @NonNull
  public final com.module.library.utils.MergeTextView tvName;

  @NonNull
  public final com.module.library.utils.MergeTextView tvPisun;

  @NonNull
  public final com.module.library.utils.MergeTextView tvQianyueLeimu;

  @NonNull
  public final com.module.library.utils.MergeTextView tvQianyueMoney;

  @NonNull
  public final com.module.library.utils.MergeTextView tvQianyueShiChang;

  @NonNull
  public final com.module.library.utils.MergeTextView tvQudouTime;

  @NonNull
  public final android.widget.TextView tvSelectOne;

  @NonNull
  public final android.widget.TextView tvSelectTwo;

  @NonNull
  public final com.module.library.utils.MergeTextView tvShichang;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final com.module.library.utils.MergeTextView tvWeiyangTime;

  /**
   * The parameters must arrive in exactly this alphabetical order. Many share a type, such as the
   * fourteen MergeTextView ones, so a swapped pair would still compile but point fields at the
   * wrong views.
   */
  protected ActivityServiceAgreementConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView aboutTitle, android.widget.TextView faceTitle, android.widget.ImageView imgName, android.widget.CheckBox mCheckBoxAgreement, android.widget.TextView mConfirmButton, androidx.core.widget.NestedScrollView mNestedScrollView, android.widget.TextView mTopStatusTipTextView, androidx.recyclerview.widget.RecyclerView prvPicture, com.module.library.utils.MergeTextView tvCardId, com.module.library.utils.MergeTextView tvJieduan, com.module.library.utils.MergeTextView tvLeixing, com.module.library.utils.MergeTextView tvMobile, com.module.library.utils.MergeTextView tvName, com.module.library.utils.MergeTextView tvPisun, com.module.library.utils.MergeTextView tvQianyueLeimu, com.module.library.utils.MergeTextView tvQianyueMoney, com.module.library.utils.MergeTextView tvQianyueShiChang, com.module.library.utils.MergeTextView tvQudouTime, android.widget.TextView tvSelectOne, android.widget.TextView tvSelectTwo, com.module.library.utils.MergeTextView tvShichang, android.widget.TextView tvTime, com.module.library.utils.MergeTextView tvWeiyangTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitle = aboutTitle;
    this.faceTitle = faceTitle;
    this.imgName = imgName;
    this.mCheckBoxAgreement = mCheckBoxAgreement;
    this.mConfirmButton = mConfirmButton;
    this.mNestedScrollView = mNestedScrollView;
    this.mTopStatusTipTextView = mTopStatusTipTextView;
    this.prvPicture = prvPicture;
    this.tvCardId = tvCardId;
    this.tvJieduan = tvJieduan;
    this.tvLeixing = tvLeixing;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPisun = tvPisun;
    this.tvQianyueLeimu = tvQianyueLeimu;
    this.tvQianyueMoney = tvQianyueMoney;
    this.tvQianyueShiChang = tvQianyueShiChang;
    this.tvQudouTime = tvQudouTime;
    this.tvSelectOne = tvSelectOne;
    this.tvSelectTwo = tvSelectTwo;
    this.tvShichang = tvShichang;
    this.tvTime = tvTime;
    this.tvWeiyangTime = tvWeiyangTime;
  }

  @NonNull
  public static ActivityServiceAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when root is null, nothing is
    // attached.
    return ViewDataBinding.<ActivityServiceAgreementConfirmBinding>inflateInternal(inflater, R.layout.activity_service_agreement_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<ActivityServiceAgreementConfirmBinding>inflateInternal(inflater, R.layout.activity_service_agreement_confirm, null, false, component);
  }

  public static ActivityServiceAgreementConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceAgreementConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast relies on
    // that id matching this class.
    return (ActivityServiceAgreementConfirmBinding)bind(component, view, R.layout.activity_service_agreement_confirm);
  }
}
