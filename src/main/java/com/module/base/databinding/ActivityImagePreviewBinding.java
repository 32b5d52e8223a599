/*
 * Holds typed references to the image preview layout's page indicator text, save text and picture
 * pager, and turns that layout into a binding. Every inflate and bind form ends in ViewDataBinding
 * with R.layout.activity_image_preview; the forms without a component argument pass
 * DataBindingUtil's default component, and the deprecated forms take one explicitly.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.module.base.R;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpPics;

  /**
   * Receives the three views already found in the mapped layout and passes the component, root and
   * local field count on to ViewDataBinding unchanged.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIndicator, TextView tvSave, ViewPager vpPics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndicator = tvIndicator;
    this.tvSave = tvSave;
    this.vpPics = vpPics;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The inflated layout is attached to root only when attachToParent is true; either way the
    // binding for the new view tree is returned.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToParent, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the view is inflated unattached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast here; a view from
    // another layout cannot yield this type.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
