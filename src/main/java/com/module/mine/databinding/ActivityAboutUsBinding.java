/*
 * Abstract binding for the activity_about_us layout that holds five view references: a version
 * row, an upgrade layout and a recycler. The subclass constructor supplies the views. The static
 * inflate and bind methods create or attach an instance; the overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mAboutRecycler;

  @NonNull
  public final TextView mCurrentTextVersion;

  @NonNull
  public final AppCompatTextView mKeyVersion;

  @NonNull
  public final LinearLayout mUpgradeLayout;

  @NonNull
  public final AppCompatTextView mValueVersion;

  /**
   * The view arguments must arrive in this order, because the generated subclass passes them by
   * position from its bindings array.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mAboutRecycler, TextView mCurrentTextVersion, AppCompatTextView mKeyVersion,
      LinearLayout mUpgradeLayout, AppCompatTextView mValueVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAboutRecycler = mAboutRecycler;
    this.mCurrentTextVersion = mCurrentTextVersion;
    this.mKeyVersion = mKeyVersion;
    this.mUpgradeLayout = mUpgradeLayout;
    this.mValueVersion = mValueVersion;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null when none has been set, on to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes that view came from
    // activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
