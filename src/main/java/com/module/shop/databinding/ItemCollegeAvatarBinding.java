/*
 * Gives typed access to the two id-bearing views of the college avatar item layout, an RImageView
 * and an RTextView, through final fields set in the protected constructor. The static inflate
 * methods create R.layout.item_college_avatar through inflateInternal, and bind wraps an already
 * inflated tree. Overloads lacking a component supply DataBindingUtil.getDefaultComponent().
 */
package com.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.shop.R;

public abstract class ItemCollegeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RImageView collegeAvatar;

  @NonNull
  public final com.ruffian.library.widget.RTextView tagCollegeLeader;

  protected ItemCollegeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RImageView collegeAvatar,
      com.ruffian.library.widget.RTextView tagCollegeLeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collegeAvatar = collegeAvatar;
    this.tagCollegeLeader = tagCollegeLeader;
  }

  @NonNull
  public static ItemCollegeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it, which a RecyclerView needs for item views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollegeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollegeAvatarBinding>inflateInternal(inflater, R.layout.item_college_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollegeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollegeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<ItemCollegeAvatarBinding>inflateInternal(inflater, R.layout.item_college_avatar, null, false, component);
  }

  public static ItemCollegeAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollegeAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollegeAvatarBinding)bind(component, view, R.layout.item_college_avatar);
  }
}
