/*
 * Gives typed access to seven views in activity_casedetails: a Banner, a GoodsDetailBannerPlayer,
 * a bottom LinearLayout, two TextViews and two RTextViews. The constructor stores each in a final
 * field. The inflate and bind factories pass R.layout.activity_casedetails to the library and
 * return the subclass instance it builds. Each field name matches the R.id name the subclass maps
 * to it; for example, XLikeNum matches R.id.XLikeNum.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public abstract class ActivityCasedetailsBinding extends ViewDataBinding {
  public final RTextView XAttentionNum;

  public final TextView XContent;

  public final TextView XDiseaseType;

  public final RTextView XLikeNum;

  public final Banner mBannerView;

  public final LinearLayout mBottomLL;

  public final GoodsDetailBannerPlayer mCaseVideoPlayer;

  /**
   * The subclass passes its casts in this parameter order. XAttentionNum comes first and is taken
   * from bindings[7], and XContent is taken from bindings[5]. Reordering only one side would put a
   * view in the wrong field or fail a cast.
   */
  protected ActivityCasedetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView XAttentionNum, TextView XContent, TextView XDiseaseType, RTextView XLikeNum,
      Banner mBannerView, LinearLayout mBottomLL, GoodsDetailBannerPlayer mCaseVideoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.XAttentionNum = XAttentionNum;
    this.XContent = XContent;
    this.XDiseaseType = XDiseaseType;
    this.XLikeNum = XLikeNum;
    this.mBannerView = mBannerView;
    this.mBottomLL = mBottomLL;
    this.mCaseVideoPlayer = mCaseVideoPlayer;
  }

  @NonNull
  public static ActivityCasedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCasedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCasedetailsBinding>inflateInternal(inflater, R.layout.activity_casedetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCasedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCasedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityCasedetailsBinding>inflateInternal(inflater, R.layout.activity_casedetails, null, false, component);
  }

  public static ActivityCasedetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCasedetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_casedetails layout.
    return (ActivityCasedetailsBinding)bind(component, view, R.layout.activity_casedetails);
  }
}
