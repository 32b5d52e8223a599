/*
 * Typed handle for the fragment_policy layout. It holds the three views that callers reach
 * directly (the signed image, the date text and the web view) plus the bound
 * MyPolicyItemViewModel. Every static inflate and bind overload funnels into DataBindingUtil with
 * R.layout.fragment_policy and returns the concrete subclass, FragmentPolicyBindingImpl, whose
 * setVm stores the model and schedules a rebind.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.policy.MyPolicyItemViewModel;

public abstract class FragmentPolicyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSigned;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final WebView wv;
    /**
     * Written by the subclass's setVm; getVm returns it as stored, so it stays null until setVm
     * has been called.
     */
    @Bindable
    protected MyPolicyItemViewModel mVm;

    /**
     * The three views arrive already resolved from the bindings array; _localFieldCount sizes the
     * parent's table of observed fields, and the subclass passes 2.
     */
    protected FragmentPolicyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivSigned, TextView tvDate, WebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSigned = ivSigned;
        this.tvDate = tvDate;
        this.wv = wv;
    }

    public abstract void setVm(@Nullable MyPolicyItemViewModel vm);

    @Nullable
    public MyPolicyItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component, then
        // take the same path as the explicit-component version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentPolicyBinding>inflate(inflater, R.layout.fragment_policy, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached because root is null and attachToRoot is false, so the caller must add
        // getRoot() to a parent itself.
        return DataBindingUtil.<FragmentPolicyBinding>inflate(inflater, R.layout.fragment_policy, null, false, component);
    }

    public static FragmentPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; the cast only holds if that view came from
        // R.layout.fragment_policy.
        return (FragmentPolicyBinding)bind(component, view, R.layout.fragment_policy);
    }
}
