/*
 * Exposes the SlidingTabLayout and ViewPager of R.layout.activity_stores_consume_new and creates
 * the binding for that layout. All four inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id. Both bind overloads end in the inherited bind with the same id, so the
 * layout id alone decides which binding object comes back. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_stores_consume_new. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityStoresConsumeNewBinding extends ViewDataBinding {
  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * Subclasses pass in the views they located in the inflated tree; the fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  protected ActivityStoresConsumeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.module.library.tablayout.SlidingTabLayout mTabLayout, androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityStoresConsumeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresConsumeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoresConsumeNewBinding>inflateInternal(inflater, R.layout.activity_stores_consume_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresConsumeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresConsumeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the new tree is left detached and the
    // caller must add the returned binding's root to a hierarchy.
    return ViewDataBinding.<ActivityStoresConsumeNewBinding>inflateInternal(inflater, R.layout.activity_stores_consume_new, null, false, component);
  }

  public static ActivityStoresConsumeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresConsumeNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoresConsumeNewBinding)bind(component, view, R.layout.activity_stores_consume_new);
  }
}
