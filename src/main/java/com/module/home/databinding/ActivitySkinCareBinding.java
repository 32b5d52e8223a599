/*
 * Gives code typed access to the two views of the activity_skin_care layout, a refresh container
 * and a RecyclerView. It creates the binding either by inflating that layout or by attaching to a
 * view already inflated from it. Each overload without a component argument reads the default
 * binding component from DataBindingUtil and delegates to the deprecated overload that takes one.
 * Only those deprecated overloads hand the layout id to ViewDataBinding.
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

public abstract class ActivitySkinCareBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * Only the concrete subclass calls this, passing views it has already looked up;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActivitySkinCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout,
      androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivitySkinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySkinCareBinding>inflateInternal(inflater, R.layout.activity_skin_care, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySkinCareBinding>inflateInternal(inflater, R.layout.activity_skin_care, null, false, component);
  }

  public static ActivitySkinCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinCareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_skin_care; the cast relies on
    // bind returning the binding class registered for that layout id.
    return (ActivitySkinCareBinding)bind(component, view, R.layout.activity_skin_care);
  }
}
