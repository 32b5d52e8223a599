/*
 * Exposes the answer list layout, a SmartRefreshLayout and its RecyclerView, through static
 * factories that inflate R.layout.fragment_my_answer or bind to a tree already inflated from it.
 * The concrete subclass for that layout passes both views to the constructor, which stores them in
 * final fields.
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
 * Abstract, so instances only come from the layout's concrete subclass.
 */
public abstract class FragmentMyAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mAnswerRecycler;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  /**
   * The list comes before the refresh view, and a subclass must follow this order.
   */
  protected FragmentMyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mAnswerRecycler, SmartRefreshLayout mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnswerRecycler = mAnswerRecycler;
    this.mRefreshView = mRefreshView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the answer list layout by id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentMyAnswerBinding>inflateInternal(inflater, R.layout.fragment_my_answer, root, attachToRoot, component);
  }

  /**
   * Ends in an inflation with a null parent, leaving the tree unattached.
   */
  @NonNull
  public static FragmentMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAnswerBinding>inflateInternal(inflater, R.layout.fragment_my_answer, null, false, component);
  }

  /**
   * Binds to an existing view from this layout, using the default component.
   */
  public static FragmentMyAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view through the base class and casts the
    // result to this type.
    return (FragmentMyAnswerBinding)bind(component, view, R.layout.fragment_my_answer);
  }
}
