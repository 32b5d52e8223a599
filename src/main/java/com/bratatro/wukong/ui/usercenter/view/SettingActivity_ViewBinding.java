/*
 * Connects SettingActivity to its layout. The constructor looks up the three annotated views and
 * stores them in the activity's fields. It also attaches listeners on the account, clear-cache and
 * logout rows that forward each tap to SettingActivity.click. unbind reverses all of this, and the
 * target field records whether binding is still active, so a second unbind throws
 * IllegalStateException.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The three row views are kept only so that unbind can detach their listeners.
   */
  private View view2131231309;

  private View view2131231311;

  private View view2131231318;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has another
    // type, naming the field or method in the message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'click'");
    view2131231309 = view;
    // DebouncingOnClickListener drops taps that arrive too soon after the previous one before
    // doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearCache, "method 'click'");
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loginOut, "method 'click'");
    view2131231318 = view;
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
    SettingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_phone = null;
    target.tv_cache_size = null;

    // Removing the listeners breaks their reference to the activity, so held row views do not keep
    // it alive.
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
  }
}
