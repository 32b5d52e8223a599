/*
 * Binds DouQuanMainActivity2's annotated view fields from a root view and routes clicks on the
 * back-to-top button and the retry layout to its click method. unbind reverses this by clearing
 * the fields and removing both listeners, and may run only once.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class DouQuanMainActivity2_ViewBinding implements Unbinder {
  private DouQuanMainActivity2 target;

  private View ivToOneView;

  private View llNoNetworkView;

  @UiThread
  public DouQuanMainActivity2_ViewBinding(DouQuanMainActivity2 target) {
    // Without an explicit root the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouQuanMainActivity2_ViewBinding(final DouQuanMainActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toOne, "field 'iv_toOne' and method 'click'");
    target.iv_toOne = Utils.castView(view, R.id.iv_toOne, "field 'iv_toOne'", ImageView.class);
    // Kept so unbind can detach the listener later.
    ivToOneView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'll_no_network' and method 'click'");
    target.ll_no_network = Utils.castView(view, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    llNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouQuanMainActivity2 target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.iv_toOne = null;
    target.ll_no_network = null;
    target.iv_empty = null;
    target.fl_empty = null;

    // Removing the listeners stops the views from still calling into the closed activity.
    ivToOneView.setOnClickListener(null);
    ivToOneView = null;
    llNoNetworkView.setOnClickListener(null);
    llNoNetworkView = null;
  }
}
