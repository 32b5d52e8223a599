/*
 * Holds typed references to the mPraiseRecycler list and the mRefreshView container of
 * fragment_praise_case. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones. Those call into ViewDataBinding with
 * R.layout.fragment_praise_case, which creates the generated subclass that supplies both views to
 * the protected constructor.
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
 * Binding for R.layout.fragment_praise_case. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class FragmentPraiseCaseBinding extends ViewDataBinding {
  /**
   * Looked up once when the binding is built; as a final field it keeps that view for the
   * binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mPraiseRecycler;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  /**
   * The generated subclass passes the views in this order; callers use the static factories
   * instead.
   */
  protected FragmentPraiseCaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mPraiseRecycler, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPraiseRecycler = mPraiseRecycler;
    this.mRefreshView = mRefreshView;
  }

  /**
   * Default component path; root receives the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPraiseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single place where parented inflation names R.layout.fragment_praise_case.
   */
  @Deprecated
  @NonNull
  public static FragmentPraiseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPraiseCaseBinding>inflateInternal(inflater, R.layout.fragment_praise_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPraiseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must insert the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentPraiseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPraiseCaseBinding>inflateInternal(inflater, R.layout.fragment_praise_case, null, false, component);
  }

  /**
   * Returns a binding over an existing view instead of inflating a new one.
   */
  public static FragmentPraiseCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view coming from fragment_praise_case, since the base class chooses
   * the binding by layout id.
   */
  @Deprecated
  public static FragmentPraiseCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPraiseCaseBinding)bind(component, view, R.layout.fragment_praise_case);
  }
}
