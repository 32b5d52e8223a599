/*
 * Creates and wraps the view tree of the activity_service_agreement layout, whose only id'd view
 * is a ViewPager. Two paths exist: the static inflate methods build a new tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and end in the same
 * calls. A concrete subclass finds the ViewPager and hands it to the constructor, so the field is
 * set once and never changes.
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
 * Binding for R.layout.activity_service_agreement. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityServiceAgreementBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the view the
   * subclass located.
   */
  protected ActivityServiceAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.activity_service_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.activity_service_agreement, null, false, component);
  }

  public static ActivityServiceAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for the view, and the cast relies on
    // that id matching this class.
    return (ActivityServiceAgreementBinding)bind(component, view, R.layout.activity_service_agreement);
  }
}
