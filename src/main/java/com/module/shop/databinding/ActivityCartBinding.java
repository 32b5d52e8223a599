/*
 * Keeps final references to the eight views of the activity_cart layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument looks up DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one, which passes R.layout.activity_cart to ViewDataBinding. The
 * fields are set once in the constructor, so they can be read as soon as a factory returns.
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.shop.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final RTextView mActionButton;

  @NonNull
  public final RelativeLayout mBottomLL;

  @NonNull
  public final RecyclerView mCartLikeRecycler;

  @NonNull
  public final RecyclerView mCartRecycler;

  @NonNull
  public final CheckBox mCheckboxAll;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final TextView mTotalBoundsText;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * A subclass calls this with views it has already found in the inflated tree. The argument order
   * must match the order the subclass casts them in, or views end up in the wrong fields.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView mActionButton, RelativeLayout mBottomLL, RecyclerView mCartLikeRecycler,
      RecyclerView mCartRecycler, CheckBox mCheckboxAll, SmartRefreshLayout mRefreshView,
      TextView mTotalBoundsText, LinearLayout totalLayout) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
    // the cart subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mActionButton = mActionButton;
    this.mBottomLL = mBottomLL;
    this.mCartLikeRecycler = mCartLikeRecycler;
    this.mCartRecycler = mCartRecycler;
    this.mCheckboxAll = mCheckboxAll;
    this.mRefreshView = mRefreshView;
    this.mTotalBoundsText = mTotalBoundsText;
    this.totalLayout = totalLayout;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this type, and the layout id tells ViewDataBinding
    // which binding to build for the view.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
