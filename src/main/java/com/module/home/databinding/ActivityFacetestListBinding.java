/*
 * Gives typed access to the one RecyclerView in activity_facetest_list and offers factories that
 * inflate that layout or wrap a view already built from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. The twins hand the layout id to
 * ViewDataBinding, which creates the concrete binding.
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

/**
 * Abstract because a subclass for this layout finds the RecyclerView and passes it to the
 * protected constructor.
 */
public abstract class ActivityFacetestListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The first three arguments go straight to ViewDataBinding; the RecyclerView is stored once and
   * never replaced.
   */
  protected ActivityFacetestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityFacetestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no effect and the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacetestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it only supplies binding adapters if the layout needs them.
    return ViewDataBinding.<ActivityFacetestListBinding>inflateInternal(inflater, R.layout.activity_facetest_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacetestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacetestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the caller decides where the returned root view goes.
    return ViewDataBinding.<ActivityFacetestListBinding>inflateInternal(inflater, R.layout.activity_facetest_list, null, false, component);
  }

  public static ActivityFacetestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacetestListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the superclass result. It holds only when the view was inflated from
    // activity_facetest_list.
    return (ActivityFacetestListBinding)bind(component, view, R.layout.activity_facetest_list);
  }
}
