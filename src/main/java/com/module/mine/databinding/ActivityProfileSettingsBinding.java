/*
 * Exposes an RTextView and a RecyclerView of the activity_profile_settings layout as final fields,
 * alongside static factories that create or attach a binding. The two-argument inflate and
 * single-argument bind resolve DataBindingUtil's default component and forward to overloads taking
 * an explicit component. Those go to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_profile_settings and cast the result. The protected constructor must receive
 * the views in its declared order, button first.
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
import com.ruffian.library.widget.RTextView;

public abstract class ActivityProfileSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RTextView mLoginOutButton;
    @NonNull
    public final RecyclerView mSettingRecycler;
    protected ActivityProfileSettingsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RTextView mLoginOutButton,
        @NonNull RecyclerView mSettingRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoginOutButton = mLoginOutButton;
        this.mSettingRecycler = mSettingRecycler;
    }
    @NonNull
    public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityProfileSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_settings, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root has no parent until the
        // caller places it.
        return (ActivityProfileSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_settings, null, false, component);
    }
    public static ActivityProfileSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to produce for view; the cast then
        // relies on that class extending this one.
        return (ActivityProfileSettingsBinding)bind(component, view, R.layout.activity_profile_settings);
    }
}
