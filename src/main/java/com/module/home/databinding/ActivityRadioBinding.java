/*
 * Gives typed access to the three views of activity_radio: a RotateImageView from this module's
 * widget package and two TextViews. It also offers factories that inflate the layout or wrap an
 * existing view built from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. The twins give the layout id to
 * ViewDataBinding, which creates the concrete binding.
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

/**
 * Abstract because a subclass for this layout finds the views and passes them in.
 */
public abstract class ActivityRadioBinding extends ViewDataBinding {
  @NonNull
  public final com.module.home.widget.RotateImageView mRotateView;

  @NonNull
  public final android.widget.TextView mPlayButton;

  @NonNull
  public final android.widget.TextView mPauseButton;

  /**
   * The two TextView arguments share a type, so passing them in the wrong order compiles but swaps
   * the fields.
   */
  protected ActivityRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.module.home.widget.RotateImageView mRotateView,
      android.widget.TextView mPlayButton,
      android.widget.TextView mPauseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRotateView = mRotateView;
    this.mPlayButton = mPlayButton;
    this.mPauseButton = mPauseButton;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes the attach flag meaningless; the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout id fixes the XML.
    return ViewDataBinding.<ActivityRadioBinding>inflateInternal(inflater, R.layout.activity_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityRadioBinding>inflateInternal(inflater, R.layout.activity_radio, null, false, component);
  }

  public static ActivityRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_radio, since the layout id selects
    // the binding class.
    return (ActivityRadioBinding)bind(component, view, R.layout.activity_radio);
  }
}
