/*
 * Looks up the header bar and list in a root view and assigns them to the activity's fields.
 * unbind clears both fields and may run only once.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class MyConsumptionActivity_ViewBinding implements Unbinder {
  private MyConsumptionActivity target;

  @UiThread
  public MyConsumptionActivity_ViewBinding(MyConsumptionActivity target) {
    // With only the activity given, its window's decor view is the root that both views are looked
    // up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsumptionActivity_ViewBinding(MyConsumptionActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsumptionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
  }
}
