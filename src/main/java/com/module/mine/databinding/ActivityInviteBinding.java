/*
 * Gives typed access to the invite layout's two text views and creates bindings for
 * R.layout.activity_invite. Each inflate overload ends in inflateInternal, which builds a new view
 * tree, and each bind overload ends in the library's bind call on an existing tree. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the
 * views and passes them through the protected constructor.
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
 * Binding for R.layout.activity_invite. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView inviteButton;

  @NonNull
  public final android.widget.TextView inviteText;

  /**
   * Parameters are ordered by field name, inviteButton before inviteText, and callers must pass
   * the views in that order.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView inviteButton, android.widget.TextView inviteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.inviteText = inviteText;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.activity_invite.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
