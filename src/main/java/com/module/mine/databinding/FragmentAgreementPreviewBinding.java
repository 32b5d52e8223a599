/*
 * Holds typed references to the views of the agreement preview layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_agreement_preview. Every
 * bind overload ends in the base class bind with the same layout id, so the concrete subclass
 * registered for that layout is what fills the fields. The fields are final and assigned once in
 * the constructor, so a binding keeps pointing at the same views for its whole life and callers
 * read them instead of searching the tree.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.library.utils.MergeTextView;
import com.module.mine.R;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract with a protected constructor, so only a subclass that has already located the layout's
 * views can build an instance and set the fields.
 */
public abstract class FragmentAgreementPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final ImageView ivSignName;

  @NonNull
  public final LinearLayoutCompat llFaceContainer;

  @NonNull
  public final LinearLayoutCompat llPaywayContainer;

  @NonNull
  public final LinearLayoutCompat llSignedContainer;

  @NonNull
  public final CheckBox mCheckBoxAgreement;

  @NonNull
  public final RTextView mConfirmButton;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TextView mTopStatusTipTextView;

  @NonNull
  public final RecyclerView prvPicture;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAboutInfo;

  @NonNull
  public final MergeTextView tvCardId;

  @NonNull
  public final MergeTextView tvMobile;

  @NonNull
  public final MergeTextView tvName;

  @NonNull
  public final TextView tvProjectInfo;

  @NonNull
  public final MergeTextView tvQianyueLeimu;

  @NonNull
  public final MergeTextView tvQianyueMoney;

  @NonNull
  public final MergeTextView tvQianyueShiChang;

  @NonNull
  public final TextView tvSignTime;

  /**
   * View arguments arrive in field-name order, not layout order, so a subclass must pass each cast
   * view in exactly this sequence. Swapping two arguments of the same type, such as radio1 and
   * radio2 or two of the MergeTextView fields, would still compile but bind the wrong view.
   */
  protected FragmentAgreementPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTitle, RecyclerView contentRecycler, ImageView ivSignName,
      LinearLayoutCompat llFaceContainer, LinearLayoutCompat llPaywayContainer,
      LinearLayoutCompat llSignedContainer, CheckBox mCheckBoxAgreement, RTextView mConfirmButton,
      NestedScrollView mNestedScrollView, TextView mTopStatusTipTextView, RecyclerView prvPicture,
      RadioButton radio1, RadioButton radio2, RadioGroup radioGroup, TextView tvAboutInfo,
      MergeTextView tvCardId, MergeTextView tvMobile, MergeTextView tvName, TextView tvProjectInfo,
      MergeTextView tvQianyueLeimu, MergeTextView tvQianyueMoney, MergeTextView tvQianyueShiChang,
      TextView tvSignTime) {
    // The base class receives the root, the component and the count of observed local fields
    // before the final view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitle = aboutTitle;
    this.contentRecycler = contentRecycler;
    this.ivSignName = ivSignName;
    this.llFaceContainer = llFaceContainer;
    this.llPaywayContainer = llPaywayContainer;
    this.llSignedContainer = llSignedContainer;
    this.mCheckBoxAgreement = mCheckBoxAgreement;
    this.mConfirmButton = mConfirmButton;
    this.mNestedScrollView = mNestedScrollView;
    this.mTopStatusTipTextView = mTopStatusTipTextView;
    this.prvPicture = prvPicture;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.tvAboutInfo = tvAboutInfo;
    this.tvCardId = tvCardId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProjectInfo = tvProjectInfo;
    this.tvQianyueLeimu = tvQianyueLeimu;
    this.tvQianyueMoney = tvQianyueMoney;
    this.tvQianyueShiChang = tvQianyueShiChang;
    this.tvSignTime = tvSignTime;
  }

  /**
   * Supplies DataBindingUtil's default component. With attachToRoot true the inflated tree is
   * added to root; otherwise root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentAgreementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for that layout, typed
    // as this class.
    return ViewDataBinding.<FragmentAgreementPreviewBinding>inflateInternal(inflater, R.layout.fragment_agreement_preview, root, attachToRoot, component);
  }

  /**
   * Parentless variant: the 1-argument call passes the default component, and the call it forwards
   * to passes a null parent and false, so the new tree is not attached anywhere.
   */
  @NonNull
  public static FragmentAgreementPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementPreviewBinding>inflateInternal(inflater, R.layout.fragment_agreement_preview, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one a fragment created earlier; the
   * default component is filled in.
   */
  public static FragmentAgreementPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind looks up the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (FragmentAgreementPreviewBinding)bind(component, view, R.layout.fragment_agreement_preview);
  }
}
