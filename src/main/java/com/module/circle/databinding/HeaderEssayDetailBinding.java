/*
 * Holds typed references to the views of the header_essay_detail layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.header_essay_detail, so the data binding runtime picks the concrete binding returned
 * for that layout. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts, which take an explicit component. The view fields are final and
 * are set once in the protected constructor, which subclasses call with views already looked up
 * from the layout.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public abstract class HeaderEssayDetailBinding extends ViewDataBinding {

  @NonNull
  public final RImageView MIvImg;

  @NonNull
  public final TextView XContent;

  @NonNull
  public final TextView XName;

  @NonNull
  public final TextView XToTimeAgo;

  @NonNull
  public final TextView XViewNum;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final Banner mBannerView;

  @NonNull
  public final GoodsDetailBannerPlayer mVideoPlayer;

  @NonNull
  public final RTextView tvComment;

  /**
   * Subclasses pass the binding component, the root view and the count of observed local fields
   * straight to ViewDataBinding, then the nine views in this fixed order; swapping two arguments
   * of the same type, such as the five TextViews, would compile and silently point fields at the
   * wrong views.
   */
  protected HeaderEssayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView MIvImg, TextView XContent, TextView XName, TextView XToTimeAgo, TextView XViewNum,
      TextView commentsNum, Banner mBannerView, GoodsDetailBannerPlayer mVideoPlayer,
      RTextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MIvImg = MIvImg;
    this.XContent = XContent;
    this.XName = XName;
    this.XToTimeAgo = XToTimeAgo;
    this.XViewNum = XViewNum;
    this.commentsNum = commentsNum;
    this.mBannerView = mBannerView;
    this.mVideoPlayer = mVideoPlayer;
    this.tvComment = tvComment;
  }

  @NonNull
  public static HeaderEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderEssayDetailBinding>inflateInternal(inflater, R.layout.header_essay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderEssayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderEssayDetailBinding>inflateInternal(inflater, R.layout.header_essay_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated header_essay_detail layout; the cast in the overload
   * below assumes the runtime returns a binding of this type.
   */
  public static HeaderEssayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderEssayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderEssayDetailBinding)bind(component, view, R.layout.header_essay_detail);
  }
}
