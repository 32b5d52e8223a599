/*
 * Gives code typed access to the four views of the fragment_home layout: a message ImageView, a
 * refresh container, a HomeHeaderView and a RecyclerView. A binding is obtained by inflating that
 * layout or by binding an already inflated root. The overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonMsg;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final com.module.home.widget.HomeHeaderView mHeaderView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mWaterRecyclerView;

  /**
   * The concrete subclass passes the views positionally in this order; the final fields cannot be
   * replaced later.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView buttonMsg,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout,
      com.module.home.widget.HomeHeaderView mHeaderView,
      androidx.recyclerview.widget.RecyclerView mWaterRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMsg = buttonMsg;
    this.mRefreshLayout = mRefreshLayout;
    this.mHeaderView = mHeaderView;
    this.mWaterRecyclerView = mWaterRecyclerView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller is responsible for adding it to a hierarchy.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_home yields this type; any other root makes the cast
    // fail.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
