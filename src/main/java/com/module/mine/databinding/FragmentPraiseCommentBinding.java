/*
 * Exposes the mPraiseRecycler and mRefreshView views of fragment_praise_comment as public final
 * fields. The factories without a component add DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those call ViewDataBinding with R.layout.fragment_praise_comment,
 * and the generated subclass returned by that call passes both views into the protected
 * constructor once.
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
 * Binding for R.layout.fragment_praise_comment. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class FragmentPraiseCommentBinding extends ViewDataBinding {
  /**
   * Assigned once at construction from the inflated tree and never replaced.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mPraiseRecycler;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  /**
   * Subclass-only; the local field count and both views come from the generated implementation.
   */
  protected FragmentPraiseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mPraiseRecycler, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPraiseRecycler = mPraiseRecycler;
    this.mRefreshView = mRefreshView;
  }

  /**
   * Inflates with the default component, adding the view to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentPraiseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parented inflation goes through here, keeping R.layout.fragment_praise_comment in one
   * spot for that path.
   */
  @Deprecated
  @NonNull
  public static FragmentPraiseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPraiseCommentBinding>inflateInternal(inflater, R.layout.fragment_praise_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPraiseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding the returned view.
   */
  @Deprecated
  @NonNull
  public static FragmentPraiseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPraiseCommentBinding>inflateInternal(inflater, R.layout.fragment_praise_comment, null, false, component);
  }

  /**
   * Binds to a view that already exists, inflating nothing.
   */
  public static FragmentPraiseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only works for a view inflated from fragment_praise_comment, because the base class
   * resolves the binding by layout id.
   */
  @Deprecated
  public static FragmentPraiseCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPraiseCommentBinding)bind(component, view, R.layout.fragment_praise_comment);
  }
}
