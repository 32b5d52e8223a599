/*
 * Gives code typed access to eleven views of the activity_skin_test_detail_layout layout. These
 * are two ImageViews, six TextViews for the date, score, skin, skin age, skin colour and pH value,
 * a FrameLayout, a LinearLayout container and a TextView named btnKnow. The binding is created by
 * inflating the layout or by binding an existing root. The overloads without a component argument
 * supply DataBindingUtil's default and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package com.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.home.R;

public abstract class ActivitySkinTestDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSexBg;

  @NonNull
  public final android.widget.TextView tvTestDate;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvSkin;

  @NonNull
  public final android.widget.TextView tvSkinAge;

  @NonNull
  public final android.widget.TextView tvSkinColor;

  @NonNull
  public final android.widget.TextView tvPhValue;

  @NonNull
  public final android.widget.FrameLayout flLabel;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final android.widget.TextView btnKnow;

  /**
   * The parameter order must match the slot order used by the concrete subclass, since it passes
   * its casts positionally.
   */
  protected ActivitySkinTestDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSexBg,
      android.widget.TextView tvTestDate,
      android.widget.TextView tvScore,
      android.widget.TextView tvSkin,
      android.widget.TextView tvSkinAge,
      android.widget.TextView tvSkinColor,
      android.widget.TextView tvPhValue,
      android.widget.FrameLayout flLabel,
      android.widget.ImageView ivArrow,
      android.widget.LinearLayout llContainer,
      android.widget.TextView btnKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSexBg = ivSexBg;
    this.tvTestDate = tvTestDate;
    this.tvScore = tvScore;
    this.tvSkin = tvSkin;
    this.tvSkinAge = tvSkinAge;
    this.tvSkinColor = tvSkinColor;
    this.tvPhValue = tvPhValue;
    this.flLabel = flLabel;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.btnKnow = btnKnow;
  }

  @NonNull
  public static ActivitySkinTestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinTestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result's root is added to root; when false, root only shapes
    // the layout parameters.
    return ViewDataBinding.<ActivitySkinTestDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_skin_test_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinTestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinTestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has default layout parameters.
    return ViewDataBinding.<ActivitySkinTestDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_skin_test_detail_layout, null, false, component);
  }

  public static ActivitySkinTestDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinTestDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_skin_test_detail_layout, otherwise bind cannot return this
    // type and the cast fails.
    return (ActivitySkinTestDetailLayoutBinding)bind(component, view, R.layout.activity_skin_test_detail_layout);
  }
}
