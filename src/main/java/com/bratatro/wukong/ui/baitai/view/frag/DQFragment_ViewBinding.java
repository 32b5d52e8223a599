/*
 * Binds the five annotated views of DQFragment from the inflated layout and clears them again on
 * unbind. Each lookup is required, so a layout missing one of these ids fails here with an error
 * naming the field, not later with a null field.
 */
package com.bratatro.wukong.ui.baitai.view.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;

public class DQFragment_ViewBinding implements Unbinder {
  private DQFragment target;

  @UiThread
  public DQFragment_ViewBinding(DQFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    target.ll_search_no_data = Utils.findRequiredViewAsType(source, R.id.ll_search_no_data, "field 'll_search_no_data'", LinearLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of clearing twice.
    DQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_search_no_data = null;
    target.ll_no_network = null;
    target.iv_empty = null;
    target.fl_empty = null;
  }
}
