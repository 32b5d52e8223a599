/*
 * Gives code typed access to seven views of the activity_skin_detect_wait_layout layout: a status
 * TextView, three FrameLayouts, a ScollerTextView, a LinearLayout and a TextView named btn. A
 * binding is produced either by inflating the layout, with or without a parent, or by attaching to
 * an existing root view. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.home.R;

public abstract class ActivitySkinDetectWaitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.FrameLayout frameLayout1;

  @NonNull
  public final android.widget.FrameLayout frameLayout2;

  @NonNull
  public final android.widget.FrameLayout frameLayout3;

  @NonNull
  public final com.module.home.widget.ScollerTextView scollerTexiView;

  @NonNull
  public final android.widget.LinearLayout llDetectResult;

  @NonNull
  public final android.widget.TextView btn;

  /**
   * Called only by the concrete subclass with views it has already resolved; the fields are final,
   * so they never change after construction.
   */
  protected ActivitySkinDetectWaitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvStatus,
      android.widget.FrameLayout frameLayout1,
      android.widget.FrameLayout frameLayout2,
      android.widget.FrameLayout frameLayout3,
      com.module.home.widget.ScollerTextView scollerTexiView,
      android.widget.LinearLayout llDetectResult,
      android.widget.TextView btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.scollerTexiView = scollerTexiView;
    this.llDetectResult = llDetectResult;
    this.btn = btn;
  }

  @NonNull
  public static ActivitySkinDetectWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that never set one pass
    // whatever it holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetectWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ActivitySkinDetectWaitLayoutBinding>inflateInternal(inflater, R.layout.activity_skin_detect_wait_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinDetectWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetectWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySkinDetectWaitLayoutBinding>inflateInternal(inflater, R.layout.activity_skin_detect_wait_layout, null, false, component);
  }

  public static ActivitySkinDetectWaitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinDetectWaitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_skin_detect_wait_layout,
    // because bind looks up the binding class by that layout id.
    return (ActivitySkinDetectWaitLayoutBinding)bind(component, view, R.layout.activity_skin_detect_wait_layout);
  }
}
