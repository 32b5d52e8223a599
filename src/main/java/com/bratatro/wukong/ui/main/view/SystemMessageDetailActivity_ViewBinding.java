/*
 * Binds the header bar and message list of SystemMessageDetailActivity by resource id, and sets
 * both fields back to null on unbind(). The lookups are required, so a missing or mistyped view
 * fails during binding. A second unbind() throws.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailActivity target;

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
    this.target = target;

    // The field headBar maps to the id head_bar, so renaming either side means changing this line
    // too.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeadBar.class);
    target.system_message = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'system_message'", CoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.system_message = null;
  }
}
