/*
 * Exposes the single RecyclerView of R.layout.fragment_my_invitation and creates or attaches the
 * binding for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in the inherited bind, both given this layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_my_invitation. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class FragmentMyInvitationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mInvitationRecycler;

  /**
   * Subclasses call this with the recycler taken from the inflated tree; the field is final, so it
   * is fixed for the binding's life.
   */
  protected FragmentMyInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mInvitationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mInvitationRecycler = mInvitationRecycler;
  }

  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInvitationBinding>inflateInternal(inflater, R.layout.fragment_my_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentMyInvitationBinding>inflateInternal(inflater, R.layout.fragment_my_invitation, null, false, component);
  }

  public static FragmentMyInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for view and this layout id, which is
    // cast here.
    return (FragmentMyInvitationBinding)bind(component, view, R.layout.fragment_my_invitation);
  }
}
