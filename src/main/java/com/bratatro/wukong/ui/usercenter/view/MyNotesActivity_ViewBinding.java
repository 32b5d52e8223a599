/*
 * Looks up the header, tab strip and pager of MyNotesActivity by id, stores them in its fields,
 * and sets those fields back to null on unbind. The one-argument constructor binds against the
 * activity window's decor view. A missing id or a view of the wrong type throws during lookup.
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

public class MyNotesActivity_ViewBinding implements Unbinder {
  private MyNotesActivity target;

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesActivity target = this.target;
    // Guards against a repeated unbind: the first call sets target to null, so a second call finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
