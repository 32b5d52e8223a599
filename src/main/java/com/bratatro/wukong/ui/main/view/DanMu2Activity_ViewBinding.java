/*
 * Binds DanMu2Activity's headBar and recyclerView fields to views found by id under a root, and
 * clears them again on unbind. findRequiredViewAsType throws when an id is missing or the view has
 * another type, so the layout must contain both ids.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

public class DanMu2Activity_ViewBinding implements Unbinder {
  private DanMu2Activity target;

  @UiThread
  public DanMu2Activity_ViewBinding(DanMu2Activity target) {
    // Uses the activity window's decor view as the root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanMu2Activity_ViewBinding(final DanMu2Activity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanMu2Activity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
  }
}
