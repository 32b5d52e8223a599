/*
 * Typed handle for the fragment_policy_image layout. It carries only a bound
 * MyPolicyItemImageViewModel and exposes no views. Every static inflate and bind overload resolves
 * through DataBindingUtil with R.layout.fragment_policy_image and returns
 * FragmentPolicyImageBindingImpl, whose setVm stores the model and schedules a rebind.
 */
package com.bratatro.wukong.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.policy.MyPolicyItemImageViewModel;

public abstract class FragmentPolicyImageBinding extends ViewDataBinding {
    /**
     * Null until setVm is called on the subclass; getVm returns it as stored.
     */
    @Bindable
    protected MyPolicyItemImageViewModel mVm;

    /**
     * No views are exposed, so only the component, root and observed-field count go up to the
     * parent; the subclass passes 2.
     */
    protected FragmentPolicyImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable MyPolicyItemImageViewModel vm);

    @Nullable
    public MyPolicyItemImageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPolicyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot only decides whether the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentPolicyImageBinding>inflate(inflater, R.layout.fragment_policy_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPolicyImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // root is null and attachToRoot is false, so the returned root view has no parent until
        // the caller adds it.
        return DataBindingUtil.<FragmentPolicyImageBinding>inflate(inflater, R.layout.fragment_policy_image, null, false, component);
    }

    public static FragmentPolicyImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPolicyImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only for a view inflated from R.layout.fragment_policy_image.
        return (FragmentPolicyImageBinding)bind(component, view, R.layout.fragment_policy_image);
    }
}
