/*
 * Exposes the RecyclerView of the activity_profile layout as a final field and gives static
 * factories for a binding of that layout. The inflate overloads without a component argument call
 * their deprecated counterparts with DataBindingUtil.getDefaultComponent(). Those in turn call
 * ViewDataBinding.inflateInternal with R.layout.activity_profile, while bind wraps a view that was
 * inflated elsewhere.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mProfileRecycler;
    protected ActivityProfileBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RecyclerView mProfileRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mProfileRecycler = mProfileRecycler;
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Whether the root is added to parent is decided by attachToParent; when it is false,
        // parent only supplies layout parameters for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout attributes have no container to be resolved against
        // until the caller attaches it.
        return (ActivityProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }
}
