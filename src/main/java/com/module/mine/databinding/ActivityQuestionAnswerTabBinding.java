/*
 * Exposes an ImageView, a SlidingTabLayout and a ViewPager from the activity_question_answer_tab
 * layout as final fields, and provides static inflate and bind factories for that layout.
 * Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate. The deprecated ones do the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result. Only a subclass can construct an instance, passing the
 * three views in the order the constructor declares.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;
import com.module.mine.R;

public abstract class ActivityQuestionAnswerTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mReleaseBtn;
    @NonNull
    public final SlidingTabLayout mTabLayout;
    @NonNull
    public final ViewPager mViewPager;
    /**
     * The local field count is forwarded untouched to the base class; the three views are stored
     * once and cannot be reassigned.
     */
    protected ActivityQuestionAnswerTabBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView mReleaseBtn,
        @NonNull SlidingTabLayout mTabLayout,
        @NonNull ViewPager mViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mReleaseBtn = mReleaseBtn;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }
    @NonNull
    public static ActivityQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the root is added to parent; when it is false, parent only
        // shapes the root's layout parameters.
        return (ActivityQuestionAnswerTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer_tab, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityQuestionAnswerTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer_tab, null, false, component);
    }
    public static ActivityQuestionAnswerTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionAnswerTabBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to the library lookup keyed by R.layout.activity_question_answer_tab and
        // narrows the result to this type.
        return (ActivityQuestionAnswerTabBinding)bind(component, view, R.layout.activity_question_answer_tab);
    }
}
