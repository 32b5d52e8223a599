/*
 * Holds the SlidingTabLayout and ViewPager of the activity_praise_tab layout as final fields and
 * provides static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, substituting DataBindingUtil's default
 * component when the caller gives none. bind attaches to a view that is already inflated. A
 * concrete subclass finds the two views and passes them to the protected constructor.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;
import com.module.mine.R;

public abstract class ActivityPraiseTabBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout mTabLayout;
    @NonNull
    public final ViewPager mViewPager;
    protected ActivityPraiseTabBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull SlidingTabLayout mTabLayout,
        @NonNull ViewPager mViewPager) {
        // The local field count goes to the base class, which sizes its set of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }
    @NonNull
    public static ActivityPraiseTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPraiseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPraiseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityPraiseTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_praise_tab, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPraiseTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns the root detached, so the caller must
        // add it to a hierarchy.
        return (ActivityPraiseTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_praise_tab, null, false, component);
    }
    public static ActivityPraiseTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPraiseTabBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPraiseTabBinding)bind(component, view, R.layout.activity_praise_tab);
    }
}
