/*
 * Exposes the eight views of the bottom cart dialog layout: two action buttons, a close icon, a
 * CartAddDelView, the goods image, a price text and two SKU text views. It also provides the
 * static inflate and bind entry points for R.layout.dialog_bottom_cart. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads that
 * call ViewDataBinding.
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

public abstract class DialogBottomCartBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView buttonBuyNow;

  @NonNull
  public final com.ruffian.library.widget.RTextView buttonJoinCart;

  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * The field's concrete type is fixed here, so changing the view class in the layout also
   * requires changing this field type.
   */
  @NonNull
  public final module.mivatra.common.widget.CartAddDelView mAddDelView;

  @NonNull
  public final com.module.ui.roundedimage.RoundedImageView mGoodsImage;

  @NonNull
  public final android.widget.TextView mPriceTextView;

  @NonNull
  public final com.ruffian.library.widget.RTextView tvSku;

  @NonNull
  public final android.widget.TextView tvSkuChoose;

  /**
   * The subclass passes views looked up by id in this parameter order, and passes 0 for
   * _localFieldCount because no fields are observed.
   */
  protected DialogBottomCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView buttonBuyNow,
      com.ruffian.library.widget.RTextView buttonJoinCart,
      android.widget.ImageView btnClose,
      module.mivatra.common.widget.CartAddDelView mAddDelView,
      com.module.ui.roundedimage.RoundedImageView mGoodsImage,
      android.widget.TextView mPriceTextView,
      com.ruffian.library.widget.RTextView tvSku,
      android.widget.TextView tvSkuChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuyNow = buttonBuyNow;
    this.buttonJoinCart = buttonJoinCart;
    this.btnClose = btnClose;
    this.mAddDelView = mAddDelView;
    this.mGoodsImage = mGoodsImage;
    this.mPriceTextView = mPriceTextView;
    this.tvSku = tvSku;
    this.tvSkuChoose = tvSkuChoose;
  }

  @NonNull
  public static DialogBottomCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free form; it forwards with the default component and otherwise behaves like
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout_ attributes are resolved
    // against root, but the view is not added to it.
    return ViewDataBinding.<DialogBottomCartBinding>inflateInternal(inflater, R.layout.dialog_bottom_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root must be set as content or added to a
    // container by the caller.
    return ViewDataBinding.<DialogBottomCartBinding>inflateInternal(inflater, R.layout.dialog_bottom_cart, null, false, component);
  }

  public static DialogBottomCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the dialog_bottom_cart layout id.
    return (DialogBottomCartBinding)bind(component, view, R.layout.dialog_bottom_cart);
  }
}
