/*
 * Binds the essay detail layout, exposing its pull-to-refresh container, the comment list and the
 * like-count text. Every inflate and bind form ends in ViewDataBinding with
 * R.layout.activity_informalessaydetails; the forms without a component argument pass
 * DataBindingUtil's default component, while the deprecated forms take one. Screens use the public
 * fields to wire refresh, list adapter and like count.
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

public abstract class ActivityInformalessaydetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mCommentRecycler;

  @NonNull
  public final com.ruffian.library.widget.RTextView XLikeNum;

  /**
   * Receives the refresh layout, the RecyclerView and the like-count view in this order, already
   * found in the mapped layout, and passes the other arguments to ViewDataBinding.
   */
  protected ActivityInformalessaydetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView,
      androidx.recyclerview.widget.RecyclerView mCommentRecycler,
      com.ruffian.library.widget.RTextView XLikeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.mCommentRecycler = mCommentRecycler;
    this.XLikeNum = XLikeNum;
  }

  @NonNull
  public static ActivityInformalessaydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformalessaydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated detail page to root only when attachToRoot is true and returns the
    // binding for it.
    return ViewDataBinding.<ActivityInformalessaydetailsBinding>inflateInternal(inflater, R.layout.activity_informalessaydetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformalessaydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformalessaydetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must set or add binding.getRoot() itself, e.g.
    // through setContentView.
    return ViewDataBinding.<ActivityInformalessaydetailsBinding>inflateInternal(inflater, R.layout.activity_informalessaydetails, null, false, component);
  }

  public static ActivityInformalessaydetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformalessaydetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for this view and the activity_informalessaydetails
    // layout id; a view from another layout cannot yield this type.
    return (ActivityInformalessaydetailsBinding)bind(component, view, R.layout.activity_informalessaydetails);
  }
}
