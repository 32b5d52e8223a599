/*
 * Exposes nine id-bearing views of the activity_topicdetails layout as public final fields, among
 * them an ImageView, several TextViews and RTextViews, a SlidingTabLayout and a ViewPager. The
 * static inflate and bind methods are the entry points. The component-free overloads pick up
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_topicdetails. The concrete subclass supplies the views
 * through the protected constructor, so the field set and constructor order must stay in step with
 * that subclass.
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

public abstract class ActivityTopicdetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mTopImageBg;

  @NonNull
  public final android.widget.TextView xTitle;

  @NonNull
  public final android.widget.TextView XContent;

  @NonNull
  public final android.widget.TextView XAttentionNum;

  @NonNull
  public final android.widget.TextView XParticipantsNum;

  @NonNull
  public final com.ruffian.library.widget.RTextView XFollow;

  @NonNull
  public final com.module.library.tablayout.SlidingTabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  @NonNull
  public final com.ruffian.library.widget.RTextView tvJointopic;

  /**
   * Parameters arrive in the slot order 1 to 9 used by ActivityTopicdetailsBindingImpl, from
   * mTopImageBg to tvJointopic. Two parameters of the same type, such as the TextViews xTitle and
   * XContent, would swap silently if reordered, because no cast would fail.
   */
  protected ActivityTopicdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mTopImageBg,
      android.widget.TextView xTitle,
      android.widget.TextView XContent,
      android.widget.TextView XAttentionNum,
      android.widget.TextView XParticipantsNum,
      com.ruffian.library.widget.RTextView XFollow,
      com.module.library.tablayout.SlidingTabLayout mTabLayout,
      androidx.viewpager.widget.ViewPager mViewPager,
      com.ruffian.library.widget.RTextView tvJointopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopImageBg = mTopImageBg;
    this.xTitle = xTitle;
    this.XContent = XContent;
    this.XAttentionNum = XAttentionNum;
    this.XParticipantsNum = XParticipantsNum;
    this.XFollow = XFollow;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvJointopic = tvJointopic;
  }

  @NonNull
  public static ActivityTopicdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result equals the four-argument call with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicdetailsBinding>inflateInternal(inflater, R.layout.activity_topicdetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicdetailsBinding>inflateInternal(inflater, R.layout.activity_topicdetails, null, false, component);
  }

  /**
   * The returned binding wraps the given view rather than inflating a new one.
   */
  public static ActivityTopicdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicdetailsBinding)bind(component, view, R.layout.activity_topicdetails);
  }
}
