/*
 * Declares the two views of the collage fragment layout, a RecyclerView and a SmartRefreshLayout,
 * plus the static inflate and bind entry points for R.layout.fragment_collage. The overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public abstract class FragmentCollageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  protected FragmentCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    // The subclass supplies the field count and the views. The fields are final, so these
    // references cannot be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment, pass the container from onCreateView with attachToRoot false, because the
    // fragment manager adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes are dropped until the view is added
    // somewhere.
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, null, false, component);
  }

  public static FragmentCollageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollageBinding)bind(component, view, R.layout.fragment_collage);
  }
}
