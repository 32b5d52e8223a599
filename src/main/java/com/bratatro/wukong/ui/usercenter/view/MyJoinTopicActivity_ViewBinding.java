/*
 * Binds the tab strip, pager and header views of MyJoinTopicActivity into its fields and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one accepts any root view. Each lookup throws if the id is absent or the
 * view has the wrong type.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class MyJoinTopicActivity_ViewBinding implements Unbinder {
  private MyJoinTopicActivity target;

  @UiThread
  public MyJoinTopicActivity_ViewBinding(MyJoinTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJoinTopicActivity_ViewBinding(MyJoinTopicActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinTopicActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.headBar = null;
  }
}
