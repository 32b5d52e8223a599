/*
 * Connects MyJoinTopicFragment's recyclerView field to the view with id recyclerView, and clears
 * that field again on unbind. The constructor does the binding; unbind may run only once, and a
 * second call throws.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;

public class MyJoinTopicFragment_ViewBinding implements Unbinder {
  private MyJoinTopicFragment target;

  @UiThread
  public MyJoinTopicFragment_ViewBinding(final MyJoinTopicFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a
    // CoreRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
