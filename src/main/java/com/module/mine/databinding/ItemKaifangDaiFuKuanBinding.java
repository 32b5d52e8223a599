/*
 * Exposes the ten id-bearing views of item_kaifang_dai_fu_kuan as typed public final fields. These
 * are three LinearLayouts, a RecyclerView, five TextViews and one RTextView from the com.ruffian
 * widget library. The factories without a component supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.item_kaifang_dai_fu_kuan to
 * ViewDataBinding. The generated subclass then hands all ten views, in the parameter order of the
 * constructor, to the protected constructor, which stores them once.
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
 * Binding for R.layout.item_kaifang_dai_fu_kuan. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ItemKaifangDaiFuKuanBinding extends ViewDataBinding {
  /**
   * Id-bearing LinearLayout below the root; it is a separate view from the root LinearLayout the
   * implementation keeps privately.
   */
  @NonNull
  public final android.widget.LinearLayout llAlllayout;

  @NonNull
  public final android.widget.LinearLayout llyBottom;

  @NonNull
  public final android.widget.LinearLayout llyMingXi;

  /**
   * Nested list inside the item, filled once from the inflated tree like the other fields.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailBottom;

  @NonNull
  public final android.widget.TextView tvDaiFu;

  @NonNull
  public final android.widget.TextView tvDaiFuMingXi;

  /**
   * Typed as the library's RTextView rather than a platform TextView, so that library's own
   * setters are available without a cast.
   */
  @NonNull
  public final com.ruffian.library.widget.RTextView tvFkm;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvTimeAndName;

  /**
   * Subclass-only; the ten views arrive in the order of the parameters, not in the order of their
   * slots in the layout.
   */
  protected ItemKaifangDaiFuKuanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llAlllayout, android.widget.LinearLayout llyBottom, android.widget.LinearLayout llyMingXi, androidx.recyclerview.widget.RecyclerView rvDetailBottom, android.widget.TextView tvDaiFu, android.widget.TextView tvDaiFuMingXi, com.ruffian.library.widget.RTextView tvFkm, android.widget.TextView tvMore, android.widget.TextView tvPrice, android.widget.TextView tvTimeAndName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlllayout = llAlllayout;
    this.llyBottom = llyBottom;
    this.llyMingXi = llyMingXi;
    this.rvDetailBottom = rvDetailBottom;
    this.tvDaiFu = tvDaiFu;
    this.tvDaiFuMingXi = tvDaiFuMingXi;
    this.tvFkm = tvFkm;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvTimeAndName = tvTimeAndName;
  }

  /**
   * Default component path; the view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parented inflate ends here, which keeps the layout id for that path in one place.
   */
  @Deprecated
  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKaifangDaiFuKuanBinding>inflateInternal(inflater, R.layout.item_kaifang_dai_fu_kuan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment: the caller places the inflated root, for example when an adapter
   * creates the item view itself.
   */
  @Deprecated
  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKaifangDaiFuKuanBinding>inflateInternal(inflater, R.layout.item_kaifang_dai_fu_kuan, null, false, component);
  }

  /**
   * Wraps an existing view without inflating, for instance a view that was inflated earlier.
   */
  public static ItemKaifangDaiFuKuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from item_kaifang_dai_fu_kuan, because the base class
   * selects the binding by that layout id.
   */
  @Deprecated
  public static ItemKaifangDaiFuKuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKaifangDaiFuKuanBinding)bind(component, view, R.layout.item_kaifang_dai_fu_kuan);
  }
}
