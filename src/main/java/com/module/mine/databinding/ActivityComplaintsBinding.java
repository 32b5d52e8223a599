/*
 * Declares the typed handle for the complaints layout, which holds a confirm button, a free-text
 * input and a RecyclerView. The inflate overloads build a new view tree for
 * R.layout.activity_complaints, and the bind overloads wrap an existing one. The forms without a
 * component argument delegate with the default binding component.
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
 * Binding for R.layout.activity_complaints. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ActivityComplaintsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mButtonConfirm;

  @NonNull
  public final android.widget.EditText mEditOther;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * Receives the button, text input and recycler in this parameter order, which a subclass must
   * follow when passing its views; _localFieldCount is the number of observable fields.
   */
  protected ActivityComplaintsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mButtonConfirm, android.widget.EditText mEditOther, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonConfirm = mButtonConfirm;
    this.mEditOther = mEditOther;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated version with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to the parent only when attachToRoot is true; otherwise the parent
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityComplaintsBinding>inflateInternal(inflater, R.layout.activity_complaints, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityComplaintsBinding>inflateInternal(inflater, R.layout.activity_complaints, null, false, component);
  }

  public static ActivityComplaintsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ActivityComplaintsBinding)bind(component, view, R.layout.activity_complaints);
  }
}
