/*
 * Abstract binding for the activity_acne_introduce layout, holding a single image view. Its static
 * inflate and bind methods create or attach an instance. The overloads without a component use
 * DataBindingUtil's default one and delegate to the deprecated overloads that take it.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

public abstract class ActivityAcneIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mIntroduceImage;

  /**
   * Receives the image view from the generated subclass, which takes it from slot 1 of its
   * bindings array.
   */
  protected ActivityAcneIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mIntroduceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIntroduceImage = mIntroduceImage;
  }

  @NonNull
  public static ActivityAcneIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcneIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot behave as they do for
    // LayoutInflater.
    return ViewDataBinding.<ActivityAcneIntroduceBinding>inflateInternal(inflater, R.layout.activity_acne_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcneIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcneIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<ActivityAcneIntroduceBinding>inflateInternal(inflater, R.layout.activity_acne_introduce, null, false, component);
  }

  public static ActivityAcneIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcneIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_acne_introduce.
    return (ActivityAcneIntroduceBinding)bind(component, view, R.layout.activity_acne_introduce);
  }
}
