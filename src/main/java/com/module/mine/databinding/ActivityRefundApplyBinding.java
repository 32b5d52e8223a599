/*
 * Declares the view fields of the activity_refund_apply layout and the static factories that yield
 * a binding for it. The nineteen fields are seven label TextViews, four RelativeLayout rows, three
 * EditText inputs, one REditText, three value TextViews and one RTextView. All are final and set
 * once by the protected constructor, which a subclass calls with the views in declaration order.
 * Inflate overloads without a component argument add DataBindingUtil's default component and
 * delegate to ViewDataBinding.inflateInternal with R.layout.activity_refund_apply, and bind casts
 * the binding found for an existing view.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityRefundApplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelAccountName;
    @NonNull
    public final TextView labelCardName;
    @NonNull
    public final TextView labelCardNumber;
    @NonNull
    public final TextView labelPayDetail;
    @NonNull
    public final TextView labelPayNumber;
    @NonNull
    public final TextView labelRefundReason;
    @NonNull
    public final TextView labelReturnBounds;
    @NonNull
    public final RelativeLayout llCardName;
    @NonNull
    public final RelativeLayout llCardNumber;
    @NonNull
    public final RelativeLayout llPayDetail;
    @NonNull
    public final RelativeLayout llRefundReason;
    @NonNull
    public final RTextView mButtonSubmit;
    @NonNull
    public final REditText mEditReturnReasonDetail;
    /**
     * tvAccountName, tvCardName and tvCardNumber are EditText, so they take typed input, while
     * tvPayDetail, tvRefundReason and tvReturnBounds below are TextView and only show text.
     */
    @NonNull
    public final EditText tvAccountName;
    @NonNull
    public final EditText tvCardName;
    @NonNull
    public final EditText tvCardNumber;
    @NonNull
    public final TextView tvPayDetail;
    @NonNull
    public final TextView tvRefundReason;
    @NonNull
    public final TextView tvReturnBounds;
    /**
     * The parameters, and so the order in which a subclass must pass views, match the field
     * declarations one for one. A misplaced argument of the same type, such as two TextViews
     * swapped, still compiles but wires the wrong view.
     */
    protected ActivityRefundApplyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView labelAccountName, @NonNull TextView labelCardName,
        @NonNull TextView labelCardNumber, @NonNull TextView labelPayDetail,
        @NonNull TextView labelPayNumber, @NonNull TextView labelRefundReason,
        @NonNull TextView labelReturnBounds, @NonNull RelativeLayout llCardName,
        @NonNull RelativeLayout llCardNumber, @NonNull RelativeLayout llPayDetail,
        @NonNull RelativeLayout llRefundReason,
        @NonNull RTextView mButtonSubmit,
        @NonNull REditText mEditReturnReasonDetail,
        @NonNull EditText tvAccountName, @NonNull EditText tvCardName, @NonNull EditText tvCardNumber,
        @NonNull TextView tvPayDetail, @NonNull TextView tvRefundReason,
        @NonNull TextView tvReturnBounds) {
        // The base class keeps the root and sizes its observed-field table from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelAccountName = labelAccountName;
        this.labelCardName = labelCardName;
        this.labelCardNumber = labelCardNumber;
        this.labelPayDetail = labelPayDetail;
        this.labelPayNumber = labelPayNumber;
        this.labelRefundReason = labelRefundReason;
        this.labelReturnBounds = labelReturnBounds;
        this.llCardName = llCardName;
        this.llCardNumber = llCardNumber;
        this.llPayDetail = llPayDetail;
        this.llRefundReason = llRefundReason;
        this.mButtonSubmit = mButtonSubmit;
        this.mEditReturnReasonDetail = mEditReturnReasonDetail;
        this.tvAccountName = tvAccountName;
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
        this.tvPayDetail = tvPayDetail;
        this.tvRefundReason = tvRefundReason;
        this.tvReturnBounds = tvReturnBounds;
    }
    @NonNull
    public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityRefundApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_apply, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToParent false give back a detached root that the caller must
        // add to a hierarchy itself.
        return (ActivityRefundApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_apply, null, false, component);
    }
    public static ActivityRefundApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRefundApplyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding the library builds for view; the cast to this
        // abstract type then succeeds for its subclass.
        return (ActivityRefundApplyBinding)bind(component, view, R.layout.activity_refund_apply);
    }
}
