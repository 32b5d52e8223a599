/*
 * Binds the history screen's list and header fields to views in its layout, and clears them again
 * on unbind.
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

public class SkinTestHistoryActivity_ViewBinding implements Unbinder {
  private SkinTestHistoryActivity target;

  @UiThread
  public SkinTestHistoryActivity_ViewBinding(SkinTestHistoryActivity target) {
    // With no explicit root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinTestHistoryActivity_ViewBinding(SkinTestHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, instead of
    // leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinTestHistoryActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headBar = null;
  }
}
