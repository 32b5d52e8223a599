/*
 * Holds the refresh layout, RecyclerView and RTextView of the activity_questionsanswers layout as
 * public final fields. Static factories inflate that layout or bind to a view already inflated
 * from it. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_questionsanswers, and both bind paths end in ViewDataBinding.bind. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The fields are set
 * once, through the protected constructor, by the concrete subclass.
 */
package com.module.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public abstract class ActivityQuestionsanswersBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAnswer;

  @NonNull
  public final com.ruffian.library.widget.RTextView XMeanswer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityQuestionsanswersBindingImpl passes 0.
   */
  protected ActivityQuestionsanswersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView,
      androidx.recyclerview.widget.RecyclerView rvAnswer,
      com.ruffian.library.widget.RTextView XMeanswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshView = mRefreshView;
    this.rvAnswer = rvAnswer;
    this.XMeanswer = XMeanswer;
  }

  /**
   * With attachToRoot true the inflated view is added to root, while the returned binding still
   * refers to the inflated layout's own root.
   */
  @NonNull
  public static ActivityQuestionsanswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsanswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionsanswersBinding>inflateInternal(inflater, R.layout.activity_questionsanswers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionsanswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsanswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionsanswersBinding>inflateInternal(inflater, R.layout.activity_questionsanswers, null, false, component);
  }

  public static ActivityQuestionsanswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionsanswersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_questionsanswers.
    return (ActivityQuestionsanswersBinding)bind(component, view, R.layout.activity_questionsanswers);
  }
}
