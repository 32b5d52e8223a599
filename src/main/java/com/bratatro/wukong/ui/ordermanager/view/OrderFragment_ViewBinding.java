/*
 * Assigns the four views that OrderFragment's rows, empty state and refresh control use, and fails
 * if any id is missing or has the wrong type. unbind sets them back to null, which is why
 * finishRefresh checks for null before and after its delay.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.PullRefreshLayout;

import com.bratatro.wukong.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.am_container = Utils.findRequiredViewAsType(source, R.id.am_container, "field 'am_container'", LinearLayout.class);
    target.pm_container = Utils.findRequiredViewAsType(source, R.id.pm_container, "field 'pm_container'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", PullRefreshLayout.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.mContainerView, "field 'mContainerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.am_container = null;
    target.pm_container = null;
    target.swipeRefreshLayout = null;
    target.mContainerView = null;
  }
}
