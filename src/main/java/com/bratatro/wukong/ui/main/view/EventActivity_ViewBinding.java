/*
 * Connects EventActivity to its layout. The constructor looks up the header, the amount text and
 * the two icon views by id and stores them in the activity's fields. It then routes taps on the
 * pay button and both method rows to EventActivity.click. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove the listener installed
   * on it.
   */
  private View view2131230817;

  private View view2131231185;

  private View view2131231126;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // When no root view is given, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field or method.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'click'");
    view2131230817 = view;
    // The debouncing listener drops further taps until the first one has been handled, and then
    // passes the clicked view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'click'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // Nulling target first makes a second unbind throw this exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_amount = null;
    target.iv_wechat = null;
    target.iv_alipay = null;

    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
