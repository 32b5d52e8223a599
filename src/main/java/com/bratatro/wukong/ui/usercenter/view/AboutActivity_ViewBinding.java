/*
 * Connects AboutActivity's annotated fields and click handler to views found in the layout. The
 * constructor looks up the header bar, version label, indicator and message views. It then gives
 * the version, privacy policy, company info and user protocol rows a DebouncingOnClickListener
 * that forwards to target.click. unbind reverses this by nulling the fields and detaching those
 * four listeners, and it can succeed only once.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlVersionView;

  private View rlProtocolView;

  private View rlInfoView;

  private View rlProtocolUserView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'iv_indicator'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // Each row's View is kept in a field so unbind can later remove its listener, because the
    // activity has no field for these rows.
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'click'");
    rlVersionView = view;
    // The listener calls doClick, which hands the tapped view to click so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'click'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'click'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol_user, "method 'click'");
    rlProtocolUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_version = null;
    target.iv_indicator = null;
    target.tv_message = null;

    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlProtocolUserView.setOnClickListener(null);
    rlProtocolUserView = null;
  }
}
