/*
 * Gives callers typed access to the eighteen views of activity_exchangecomplete. These are two
 * buttons and their container, two images, a countdown with its layout and suffix text, a
 * NestedScrollView and nine text views. A caller gets an instance either by inflating the layout
 * through inflateInternal or by binding an already inflated view through the base class bind. Both
 * paths are keyed by R.layout.activity_exchangecomplete, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come only from
 * the library's binding lookup for this layout. The fields are final and are set only in that
 * constructor.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.module.mine.R;

public abstract class ActivityExchangecompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRemindDeliverGoods;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final ImageView ivChangeStatus;

  @NonNull
  public final ImageView ivImg;

  /**
   * A CountdownView from cn.iwgang.countdownview, held next to its own container and suffix text
   * view.
   */
  @NonNull
  public final CountdownView mCountDownView;

  @NonNull
  public final LinearLayout mCountdownLayout;

  @NonNull
  public final TextView mCountdownSuffix;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoodsStatus;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * All eighteen views arrive in one call and each is stored once in the final field of the same
   * name. The local field count is forwarded to the base class.
   */
  protected ActivityExchangecompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnRemindDeliverGoods, LinearLayout buttonLl,
      ImageView ivChangeStatus, ImageView ivImg, CountdownView mCountDownView,
      LinearLayout mCountdownLayout, TextView mCountdownSuffix, NestedScrollView nestedScrollView,
      TextView tvAddressDetail, TextView tvAddressName, TextView tvChangeStatus, TextView tvCoin,
      TextView tvDes, TextView tvGoodsStatus, TextView tvOrderNum, TextView tvOrderTime,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRemindDeliverGoods = btnRemindDeliverGoods;
    this.buttonLl = buttonLl;
    this.ivChangeStatus = ivChangeStatus;
    this.ivImg = ivImg;
    this.mCountDownView = mCountDownView;
    this.mCountdownLayout = mCountdownLayout;
    this.mCountdownSuffix = mCountdownSuffix;
    this.nestedScrollView = nestedScrollView;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCoin = tvCoin;
    this.tvDes = tvDes;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise, root only lends
   * layout params.
   */
  @NonNull
  public static ActivityExchangecompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityExchangecompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which XML is inflated and which binding class the library
    // creates. The type argument fixes the return type.
    return ViewDataBinding.<ActivityExchangecompleteBinding>inflateInternal(inflater, R.layout.activity_exchangecomplete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangecompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityExchangecompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent. The caller must place the returned root view itself.
    return ViewDataBinding.<ActivityExchangecompleteBinding>inflateInternal(inflater, R.layout.activity_exchangecomplete, null, false, component);
  }

  public static ActivityExchangecompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityExchangecompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of a view already inflated from this layout, and casts
    // the result to this abstract type.
    return (ActivityExchangecompleteBinding)bind(component, view, R.layout.activity_exchangecomplete);
  }
}
