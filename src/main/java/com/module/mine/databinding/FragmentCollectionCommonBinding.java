/*
 * Exposes the two views of the shared collection list layout, a SmartRefreshLayout and the
 * RecyclerView it holds, through static factories that inflate the layout or bind to a tree
 * already inflated from it. Every factory resolves to R.layout.fragment_collection_common. The
 * concrete subclass for that layout fills the two final fields once, at construction.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only a subclass that has found both views can create an instance.
 */
public abstract class FragmentCollectionCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mCollectionRecycler;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * The list comes before the refresh view here, so a subclass has to pass them in that order and
   * not in layout order.
   */
  protected FragmentCollectionCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mCollectionRecycler, SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCollectionRecycler = mCollectionRecycler;
    this.mRefreshView = mRefreshView;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree joins root or only takes
   * layout parameters from it.
   */
  @NonNull
  public static FragmentCollectionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the collection layout by id and returns its binding typed as this class.
    return ViewDataBinding.<FragmentCollectionCommonBinding>inflateInternal(inflater, R.layout.fragment_collection_common, root, attachToRoot, component);
  }

  /**
   * Leads to a parentless inflation that leaves the tree unattached.
   */
  @NonNull
  public static FragmentCollectionCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionCommonBinding>inflateInternal(inflater, R.layout.fragment_collection_common, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentCollectionCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind resolves the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (FragmentCollectionCommonBinding)bind(component, view, R.layout.fragment_collection_common);
  }
}
