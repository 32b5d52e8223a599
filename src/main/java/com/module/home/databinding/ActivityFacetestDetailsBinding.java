/*
 * Holds typed references to the views of the activity_facetest_details layout, so callers reach
 * them as fields instead of looking them up by id. It also offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The
 * twins hand R.layout.activity_facetest_details to ViewDataBinding, which builds the concrete
 * subclass. All twenty-one view fields are final and are set once, in the constructor, in the same
 * order as its parameters.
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
 * Abstract because a subclass for this layout finds the views and passes them to the protected
 * constructor; code using the binding only sees this type.
 */
public abstract class ActivityFacetestDetailsBinding extends ViewDataBinding {
  /**
   * A custom widget from this module's widget package; it is the only view here whose type is not
   * a plain platform widget.
   */
  @NonNull
  public final com.module.home.widget.AgeLineView ageLineView;

  /**
   * tvColor1 to tvColor5 are ImageView instances despite the tv prefix, so TextView methods such
   * as setText are not available on them.
   */
  @NonNull
  public final android.widget.ImageView tvColor1;

  @NonNull
  public final android.widget.ImageView tvColor2;

  @NonNull
  public final android.widget.ImageView tvColor3;

  @NonNull
  public final android.widget.ImageView tvColor4;

  @NonNull
  public final android.widget.ImageView tvColor5;

  /**
   * The five tvColorName fields are TextViews, numbered 1 to 5 like the tvColor image fields.
   */
  @NonNull
  public final android.widget.TextView tvColorName1;

  @NonNull
  public final android.widget.TextView tvColorName2;

  @NonNull
  public final android.widget.TextView tvColorName3;

  @NonNull
  public final android.widget.TextView tvColorName4;

  @NonNull
  public final android.widget.TextView tvColorName5;

  /**
   * tvPh1 to tvPh10 are ten TextViews; each is a separate final field, so code that fills them by
   * index must name each one.
   */
  @NonNull
  public final android.widget.TextView tvPh1;

  @NonNull
  public final android.widget.TextView tvPh2;

  @NonNull
  public final android.widget.TextView tvPh3;

  @NonNull
  public final android.widget.TextView tvPh4;

  @NonNull
  public final android.widget.TextView tvPh5;

  @NonNull
  public final android.widget.TextView tvPh6;

  @NonNull
  public final android.widget.TextView tvPh7;

  @NonNull
  public final android.widget.TextView tvPh8;

  @NonNull
  public final android.widget.TextView tvPh9;

  @NonNull
  public final android.widget.TextView tvPh10;

  /**
   * The bindingComponent, root and local field count go straight to ViewDataBinding. The view
   * arguments must come in the same order as the fields, because the subclass passes them
   * positionally; swapping two of the same type compiles but wires the wrong view.
   */
  protected ActivityFacetestDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.module.home.widget.AgeLineView ageLineView,
      android.widget.ImageView tvColor1,
      android.widget.ImageView tvColor2,
      android.widget.ImageView tvColor3,
      android.widget.ImageView tvColor4,
      android.widget.ImageView tvColor5,
      android.widget.TextView tvColorName1,
      android.widget.TextView tvColorName2,
      android.widget.TextView tvColorName3,
      android.widget.TextView tvColorName4,
      android.widget.TextView tvColorName5,
      android.widget.TextView tvPh1,
      android.widget.TextView tvPh2,
      android.widget.TextView tvPh3,
      android.widget.TextView tvPh4,
      android.widget.TextView tvPh5,
      android.widget.TextView tvPh6,
      android.widget.TextView tvPh7,
      android.widget.TextView tvPh8,
      android.widget.TextView tvPh9,
      android.widget.TextView tvPh10) {
    // Java requires the superclass to be set up before any field is assigned, so the views can
    // only be stored after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLineView = ageLineView;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvColor3 = tvColor3;
    this.tvColor4 = tvColor4;
    this.tvColor5 = tvColor5;
    this.tvColorName1 = tvColorName1;
    this.tvColorName2 = tvColorName2;
    this.tvColorName3 = tvColorName3;
    this.tvColorName4 = tvColorName4;
    this.tvColorName5 = tvColorName5;
    this.tvPh1 = tvPh1;
    this.tvPh2 = tvPh2;
    this.tvPh3 = tvPh3;
    this.tvPh4 = tvPh4;
    this.tvPh5 = tvPh5;
    this.tvPh6 = tvPh6;
    this.tvPh7 = tvPh7;
    this.tvPh8 = tvPh8;
    this.tvPh9 = tvPh9;
    this.tvPh10 = tvPh10;
  }

  @NonNull
  public static ActivityFacetestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout params. With it true and root
    // non-null, the inflated tree is added to root. A null root ignores the flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacetestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the component is passed on for any binding
    // adapters the layout needs and may be null.
    return ViewDataBinding.<ActivityFacetestDetailsBinding>inflateInternal(inflater, R.layout.activity_facetest_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacetestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with a null parent and no attaching, for cases such as
    // setting an activity's content view afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacetestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container; they are applied when
    // a caller later adds it to one.
    return ViewDataBinding.<ActivityFacetestDetailsBinding>inflateInternal(inflater, R.layout.activity_facetest_details, null, false, component);
  }

  public static ActivityFacetestDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree. The view should be the
    // root of activity_facetest_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacetestDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the cast is needed. It holds
    // because the layout id picks this layout's binding.
    return (ActivityFacetestDetailsBinding)bind(component, view, R.layout.activity_facetest_details);
  }
}
