/*
 * Declares the binding type for header_answer_detail, which exposes nine views (an avatar image,
 * name, time, content, a feedback list, a video player and three count texts) as final fields. The
 * constructor stores each view in the order it receives them. The inflate overloads reach
 * inflateInternal with this layout id. The bind overloads cast the result of the base bind for the
 * same id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public abstract class HeaderAnswerDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView XUseraVatar;

  @NonNull
  public final android.widget.TextView xName;

  @NonNull
  public final android.widget.TextView XTimeAgo;

  @NonNull
  public final android.widget.TextView xContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerFeedback;

  /**
   * The video player view of the answer header, declared as GoodsDetailBannerPlayer.
   */
  @NonNull
  public final com.module.ui.player.GoodsDetailBannerPlayer mVideoPlayer;

  @NonNull
  public final android.widget.TextView XViewNum;

  @NonNull
  public final android.widget.TextView XReplyNum;

  /**
   * This field is found through the layout id comments_num, not an id of the same name.
   */
  @NonNull
  public final android.widget.TextView commentsNum;

  protected HeaderAnswerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView XUseraVatar,
      android.widget.TextView xName,
      android.widget.TextView XTimeAgo,
      android.widget.TextView xContent,
      androidx.recyclerview.widget.RecyclerView mRecyclerFeedback,
      com.module.ui.player.GoodsDetailBannerPlayer mVideoPlayer,
      android.widget.TextView XViewNum,
      android.widget.TextView XReplyNum,
      android.widget.TextView commentsNum) {
    // The Impl passes 0 observed fields, since the layout binds no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.XUseraVatar = XUseraVatar;
    this.xName = xName;
    this.XTimeAgo = XTimeAgo;
    this.xContent = xContent;
    this.mRecyclerFeedback = mRecyclerFeedback;
    this.mVideoPlayer = mVideoPlayer;
    this.XViewNum = XViewNum;
    this.XReplyNum = XReplyNum;
    this.commentsNum = commentsNum;
  }

  @NonNull
  public static HeaderAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so only the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters and the header is returned
    // unattached, for example to be handed to an adapter as a header view.
    return ViewDataBinding.<HeaderAnswerDetailBinding>inflateInternal(inflater, R.layout.header_answer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<HeaderAnswerDetailBinding>inflateInternal(inflater, R.layout.header_answer_detail, null, false, component);
  }

  public static HeaderAnswerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAnswerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from header_answer_detail, because the base bind is asked for that
    // layout's binding.
    return (HeaderAnswerDetailBinding)bind(component, view, R.layout.header_answer_detail);
  }
}
