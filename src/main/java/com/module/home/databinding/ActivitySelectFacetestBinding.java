/*
 * Exposes the three TextViews of activity_select_facetest (ivSkinBtnOneself, ivSkinBtnFriend,
 * ivSkinBtnRecord) as final fields and offers factories to inflate that layout or wrap an existing
 * view from it. Overloads without a component forward with DataBindingUtil.getDefaultComponent().
 * The deprecated overloads hand the layout id to ViewDataBinding, which builds the concrete
 * binding.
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
 * Abstract because a subclass for this layout finds the three views and supplies them.
 */
public abstract class ActivitySelectFacetestBinding extends ViewDataBinding {
  /**
   * Despite the iv prefix, all three fields are TextView instances, so ImageView methods such as
   * setImageResource are not available on them.
   */
  @NonNull
  public final android.widget.TextView ivSkinBtnOneself;

  @NonNull
  public final android.widget.TextView ivSkinBtnFriend;

  @NonNull
  public final android.widget.TextView ivSkinBtnRecord;

  /**
   * All three view arguments are TextViews, so only their order decides which field gets which
   * view; a swap compiles without error.
   */
  protected ActivitySelectFacetestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivSkinBtnOneself,
      android.widget.TextView ivSkinBtnFriend,
      android.widget.TextView ivSkinBtnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkinBtnOneself = ivSkinBtnOneself;
    this.ivSkinBtnFriend = ivSkinBtnFriend;
    this.ivSkinBtnRecord = ivSkinBtnRecord;
  }

  @NonNull
  public static ActivitySelectFacetestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFacetestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout id alone fixes the inflated XML.
    return ViewDataBinding.<ActivitySelectFacetestBinding>inflateInternal(inflater, R.layout.activity_select_facetest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFacetestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFacetestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySelectFacetestBinding>inflateInternal(inflater, R.layout.activity_select_facetest, null, false, component);
  }

  public static ActivitySelectFacetestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFacetestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_select_facetest, since the layout id
    // selects the binding class.
    return (ActivitySelectFacetestBinding)bind(component, view, R.layout.activity_select_facetest);
  }
}
