/*
 * Exposes the two id-bearing views of the activity_letmeanswer layout, a TextView and an EditText,
 * as final fields. Its static factories either inflate that layout or attach to a view already
 * inflated from it. The four-argument inflate and two-argument bind do the work through
 * ViewDataBinding, and the shorter overloads only add DataBindingUtil's default component. The
 * concrete subclass fills the fields through the protected constructor.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public abstract class ActivityLetmeanswerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCircleContent;

  @NonNull
  public final android.widget.EditText xContent;

  protected ActivityLetmeanswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCircleContent,
      android.widget.EditText xContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCircleContent = tvCircleContent;
    this.xContent = xContent;
  }

  @NonNull
  public static ActivityLetmeanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLetmeanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLetmeanswerBinding>inflateInternal(inflater, R.layout.activity_letmeanswer, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is unattached and its
   * layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityLetmeanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLetmeanswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLetmeanswerBinding>inflateInternal(inflater, R.layout.activity_letmeanswer, null, false, component);
  }

  public static ActivityLetmeanswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLetmeanswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_letmeanswer.
    return (ActivityLetmeanswerBinding)bind(component, view, R.layout.activity_letmeanswer);
  }
}
