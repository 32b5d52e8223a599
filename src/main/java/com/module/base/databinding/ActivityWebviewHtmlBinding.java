/*
 * Binds the HTML page layout that combines a video-capable WebView with a video player, a layout
 * for non-video content and a layout for video. Each inflate and bind form ends in ViewDataBinding
 * with R.layout.activity_webview_html; the forms without a component argument use the default
 * component from DataBindingUtil, while the deprecated forms take one. Callers reach the four
 * views through the public fields.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import com.module.library.widget.webview.VideoEnabledWebView;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.module.base.R;

public abstract class ActivityWebviewHtmlBinding extends ViewDataBinding {
  @NonNull
  public final GoodsDetailBannerPlayer mCaseVideoPlayer;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Receives the player, both RelativeLayouts and the web view found in the mapped layout, in this
   * argument order, and hands the rest to ViewDataBinding.
   */
  protected ActivityWebviewHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount, GoodsDetailBannerPlayer mCaseVideoPlayer, RelativeLayout nonVideoLayout, RelativeLayout videoLayout, VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCaseVideoPlayer = mCaseVideoPlayer;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated HTML page to root only when attachToParent is true and returns its
    // binding.
    return ViewDataBinding.<ActivityWebviewHtmlBinding>inflateInternal(inflater, R.layout.activity_webview_html, root, attachToParent, component);
  }

  @NonNull
  public static ActivityWebviewHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the new view is left unattached for the caller to place.
    return ViewDataBinding.<ActivityWebviewHtmlBinding>inflateInternal(inflater, R.layout.activity_webview_html, null, false, component);
  }

  public static ActivityWebviewHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for this view and the activity_webview_html layout
    // id.
    return (ActivityWebviewHtmlBinding)bind(component, view, R.layout.activity_webview_html);
  }
}
