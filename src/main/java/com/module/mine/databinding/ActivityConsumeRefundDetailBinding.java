/*
 * Typed holder for the views of the activity_consume_refund_detail layout, produced by Android
 * data binding. The static inflate and bind factories defer to ViewDataBinding, which inflates or
 * wraps the layout and yields a concrete subclass such as ActivityConsumeRefundDetailBindingImpl.
 * That subclass locates each view and passes it to the protected constructor, which keeps it in a
 * public final field. Callers reach views through these fields instead of findViewById. The
 * overloads taking a component are deprecated; the others supply DataBindingUtil's default
 * component.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityConsumeRefundDetailBinding extends ViewDataBinding {
  /**
   * editRemark and tvCardNumber are both EditText, so the user can change their text. The binding
   * copies that text nowhere, so it has to be read from the view when needed.
   */
  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  /**
   * RImageView comes from the ruffian widget library. The binding loads no image into it.
   */
  @NonNull
  public final RImageView ivGoods;

  @NonNull
  public final TextView labelAccountName;

  @NonNull
  public final TextView labelCardName;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelRefundReason;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final TextView labelReturnBounds;

  @NonNull
  public final RelativeLayout llCardName;

  @NonNull
  public final RelativeLayout llCardNumber;

  @NonNull
  public final RelativeLayout llRefundReason;

  @NonNull
  public final RelativeLayout llRemark;

  @NonNull
  public final TextView mAttributesName;

  /**
   * mImageStep1 to mImageStep3 are RTextView. mViewStep1, mViewStep2, mViewStep22 and mViewStep3
   * are typed only as View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final RTextView mImageStep1;

  @NonNull
  public final RTextView mImageStep2;

  @NonNull
  public final RTextView mImageStep3;

  @NonNull
  public final LinearLayout mItemConvert;

  /**
   * RLinearLayout comes from the ruffian widget library; mItemConvert beside it is a plain
   * LinearLayout.
   */
  @NonNull
  public final RLinearLayout mReturnGoodsLL;

  @NonNull
  public final TextView mTvDate1;

  @NonNull
  public final TextView mTvDate2;

  @NonNull
  public final TextView mTvDate3;

  @NonNull
  public final View mViewStep1;

  @NonNull
  public final View mViewStep2;

  @NonNull
  public final View mViewStep22;

  @NonNull
  public final View mViewStep3;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCardName;

  /**
   * Typed as EditText despite the tv prefix, unlike tvCardName, which is a TextView.
   */
  @NonNull
  public final EditText tvCardNumber;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvReturnBounds;

  /**
   * Forwards the component, the root and the observed field count to ViewDataBinding, then stores
   * each view. Arguments run in alphabetical field order, so a subclass must match that order. Two
   * same-typed arguments swapped would still compile and point a field at the wrong view.
   */
  protected ActivityConsumeRefundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editRemark, TextView goodName, TextView goodsNumText,
      TextView goodsPriceText, RImageView ivGoods, TextView labelAccountName,
      TextView labelCardName, TextView labelCardNumber, TextView labelRefundReason,
      TextView labelRemark, TextView labelReturnBounds, RelativeLayout llCardName,
      RelativeLayout llCardNumber, RelativeLayout llRefundReason, RelativeLayout llRemark,
      TextView mAttributesName, RTextView mImageStep1, RTextView mImageStep2, RTextView mImageStep3,
      LinearLayout mItemConvert, RLinearLayout mReturnGoodsLL, TextView mTvDate1, TextView mTvDate2,
      TextView mTvDate3, View mViewStep1, View mViewStep2, View mViewStep22, View mViewStep3,
      TextView tvAccountName, TextView tvCardName, EditText tvCardNumber, TextView tvRefundReason,
      TextView tvReturnBounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRemark = editRemark;
    this.goodName = goodName;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.ivGoods = ivGoods;
    this.labelAccountName = labelAccountName;
    this.labelCardName = labelCardName;
    this.labelCardNumber = labelCardNumber;
    this.labelRefundReason = labelRefundReason;
    this.labelRemark = labelRemark;
    this.labelReturnBounds = labelReturnBounds;
    this.llCardName = llCardName;
    this.llCardNumber = llCardNumber;
    this.llRefundReason = llRefundReason;
    this.llRemark = llRemark;
    this.mAttributesName = mAttributesName;
    this.mImageStep1 = mImageStep1;
    this.mImageStep2 = mImageStep2;
    this.mImageStep3 = mImageStep3;
    this.mItemConvert = mItemConvert;
    this.mReturnGoodsLL = mReturnGoodsLL;
    this.mTvDate1 = mTvDate1;
    this.mTvDate2 = mTvDate2;
    this.mTvDate3 = mTvDate3;
    this.mViewStep1 = mViewStep1;
    this.mViewStep2 = mViewStep2;
    this.mViewStep22 = mViewStep22;
    this.mViewStep3 = mViewStep3;
    this.tvAccountName = tvAccountName;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvRefundReason = tvRefundReason;
    this.tvReturnBounds = tvReturnBounds;
  }

  /**
   * Inflates activity_consume_refund_detail under root, attaching it when attachToRoot is true,
   * with the default component DataBindingUtil holds.
   */
  @NonNull
  public static ActivityConsumeRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumeRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies LayoutParams. inflateInternal casts the
    // result to this type.
    return ViewDataBinding.<ActivityConsumeRefundDetailBinding>inflateInternal(inflater, R.layout.activity_consume_refund_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload below.
   */
  @NonNull
  public static ActivityConsumeRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumeRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is left detached, so the caller adds
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityConsumeRefundDetailBinding>inflateInternal(inflater, R.layout.activity_consume_refund_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityConsumeRefundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumeRefundDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding under the activity_consume_refund_detail layout id. The cast assumes
    // that id maps to this class.
    return (ActivityConsumeRefundDetailBinding)bind(component, view, R.layout.activity_consume_refund_detail);
  }
}
