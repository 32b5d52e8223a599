/*
 * Binds the header bar, tip text and list of GoodsExchangeHistoryActivity to views found by ID,
 * and clears those three fields again in unbind; no click handlers are attached or removed.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;

/**
 *
 * GoodsExchangeHistoryActivity_ViewBinding
 */
public class GoodsExchangeHistoryActivity_ViewBinding implements Unbinder {
  private GoodsExchangeHistoryActivity target;

  @UiThread
  public GoodsExchangeHistoryActivity_ViewBinding(GoodsExchangeHistoryActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsExchangeHistoryActivity_ViewBinding(GoodsExchangeHistoryActivity target,
      View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsExchangeHistoryActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
