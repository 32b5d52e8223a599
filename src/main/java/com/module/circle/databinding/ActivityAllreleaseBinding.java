/*
 * Gives typed access to four views of the activity_allrelease layout: a RecyclerView, an
 * REditText, a MediaSelectView and an RTextView. The constructor stores each one once in a final
 * field. Callers get an instance through the inflate or bind factories, which all lead to the
 * library's inflateInternal or bind with this layout's resource id. The concrete subclass locates
 * the views and passes them up.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.circle.R;
import com.module.circle.widget.MediaSelectView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAllreleaseBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final REditText rtContext;

  public final MediaSelectView rvMediaupload;

  public final RTextView tvTopic;

  /**
   * Stores views that the subclass has already found. The fields are never reassigned, so they
   * stay tied to the same inflated view tree for as long as the binding lives.
   */
  protected ActivityAllreleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, REditText rtContext, MediaSelectView rvMediaupload, RTextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.rtContext = rtContext;
    this.rvMediaupload = rvMediaupload;
    this.tvTopic = tvTopic;
  }

  @NonNull
  public static ActivityAllreleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component. root may be null,
    // and attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllreleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllreleaseBinding>inflateInternal(inflater, R.layout.activity_allrelease, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllreleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllreleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityAllreleaseBinding>inflateInternal(inflater, R.layout.activity_allrelease, null, false, component);
  }

  public static ActivityAllreleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllreleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the lookup is made against activity_allrelease. The cast
    // assumes the returned binding belongs to that layout.
    return (ActivityAllreleaseBinding)bind(component, view, R.layout.activity_allrelease);
  }
}
