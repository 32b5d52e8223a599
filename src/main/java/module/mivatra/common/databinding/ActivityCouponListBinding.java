/*
 * Gives typed access to the two views of the activity_coupon_list layout, a RecyclerView and a
 * SmartRefreshLayout. Callers get an instance through one of the static inflate or bind methods.
 * Each of them passes the layout's resource id to the data binding library. The concrete subclass
 * fills the final view fields through the protected constructor. No variables or observable fields
 * are declared here, so the binding only holds view references.
 */
package module.mivatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.mivatra.common.R;

public abstract class ActivityCouponListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mCouponRecycler;
    @NonNull
    public final SmartRefreshLayout mRefreshView;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base class how
     * many observable fields to track, and the subclass passes 0.
     */
    protected ActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mCouponRecycler, SmartRefreshLayout mRefreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCouponRecycler = mCouponRecycler;
        this.mRefreshView = mRefreshView;
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent, which is null unless the app has registered one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, root, attachToParent, component);
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToParent false, the inflated view stays detached and its root
        // layout parameters are not resolved against any parent.
        return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, null, false, component);
    }

    @NonNull
    public static ActivityCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by layout id; the cast assumes view was inflated
        // from activity_coupon_list.
        return (ActivityCouponListBinding)bind(component, view, R.layout.activity_coupon_list);
    }

}
