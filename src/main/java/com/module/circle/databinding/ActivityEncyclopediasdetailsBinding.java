/*
 * Gives typed access to seven views in activity_encyclopediasdetails: a GoodsDetailBannerPlayer
 * inside a RelativeLayout, a second RelativeLayout, a VideoEnabledWebView, a LinearLayout and two
 * RTextView counters. The constructor stores each in a final field and never changes it. The
 * inflate and bind factories pass R.layout.activity_encyclopediasdetails to the library and return
 * the concrete subclass it creates, and that subclass locates every view.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;
import com.module.library.widget.webview.VideoEnabledWebView;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityEncyclopediasdetailsBinding extends ViewDataBinding {
  public final RTextView XAttentionNum;

  public final RTextView XLikeNum;

  public final LinearLayout ll;

  public final GoodsDetailBannerPlayer mVideoPlayer;

  public final RelativeLayout nonVideoLayout;

  public final RelativeLayout videoLayout;

  public final VideoEnabledWebView webView;

  /**
   * The subclass casts its array slots in this order: XAttentionNum from bindings[7], XLikeNum
   * from 6, ll from 5, mVideoPlayer from 2, nonVideoLayout from 3, videoLayout from 1 and webView
   * from 4. Changing the order on one side only would place views in the wrong fields or fail a
   * cast.
   */
  protected ActivityEncyclopediasdetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView XAttentionNum, RTextView XLikeNum, LinearLayout ll,
      GoodsDetailBannerPlayer mVideoPlayer, RelativeLayout nonVideoLayout,
      RelativeLayout videoLayout, VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.XAttentionNum = XAttentionNum;
    this.XLikeNum = XLikeNum;
    this.ll = ll;
    this.mVideoPlayer = mVideoPlayer;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityEncyclopediasdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root may be null, and then nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEncyclopediasdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEncyclopediasdetailsBinding>inflateInternal(inflater, R.layout.activity_encyclopediasdetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEncyclopediasdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEncyclopediasdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityEncyclopediasdetailsBinding>inflateInternal(inflater, R.layout.activity_encyclopediasdetails, null, false, component);
  }

  public static ActivityEncyclopediasdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEncyclopediasdetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id directs the lookup at activity_encyclopediasdetails, and the cast assumes the
    // view is that layout's root.
    return (ActivityEncyclopediasdetailsBinding)bind(component, view, R.layout.activity_encyclopediasdetails);
  }
}
