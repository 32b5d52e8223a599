/*
 * Binds the single-picture preview page, exposing its loading progress bar and zoomable PhotoView.
 * Every inflate and bind form reaches ViewDataBinding with R.layout.fragment_image_preview; the
 * forms without a component argument use DataBindingUtil's default component, and the deprecated
 * forms accept one explicitly.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ProgressBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.module.base.R;

public abstract class FragmentImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final PhotoView pvPic;

  /**
   * Takes the progress bar and photo view already found in the mapped layout and passes the
   * component, root and field count to ViewDataBinding.
   */
  protected FragmentImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressView, PhotoView pvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.pvPic = pvPic;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated preview to root only when attachToParent is true; with false, as a
    // fragment's onCreateView usually needs, the container only supplies layout parameters.
    return ViewDataBinding.<FragmentImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_image_preview, root, attachToParent, component);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_image_preview, null, false, component);
  }

  public static FragmentImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for this view and the
    // fragment_image_preview layout id.
    return (FragmentImagePreviewBinding)bind(component, view, R.layout.fragment_image_preview);
  }
}
