/*
 * Connects MyActivity's annotated fields to views in a layout and sends taps on fourteen of them
 * to MyActivity.click. The constructor looks up each view by id, casts it to the field's type and
 * assigns it, and for clickable views installs a listener that calls back into the activity. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind
 * reverses every step once and must not be called twice.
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

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared by unbind, which makes a second unbind fail.
   */
  private MyActivity target;

  /**
   * Each such field holds one clickable view only so unbind can remove its listener; headBar,
   * tv_db and tv_youhui get no listener and have no such field.
   */
  private View view2131231142;

  private View view2131231566;

  private View view2131231604;

  private View view2131231570;

  private View view2131231524;

  private View view2131231494;

  private View view2131231464;

  private View view2131231477;

  private View view2131231630;

  private View view2131231046;

  private View view2131231595;

  private View view2131231186;

  private View view2131231592;

  private View view2131231499;

  /**
   * Uses the window's decor view as the root for all lookups, so the content view must already be
   * set.
   */
  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view makes the lookup fail with the given description, naming the field or method
   * that needed it.
   */
  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    // Views that are both fields and tap targets are found once, cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'click'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view2131231046 = view;
    // Each listener goes through ButterKnife's debouncing listener, on top of the 500 ms check
    // inside MyActivity.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'click'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doubi, "field 'tv_doubi' and method 'click'");
    target.tv_doubi = Utils.castView(view, R.id.tv_doubi, "field 'tv_doubi'", TextView.class);
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only fields: no listener is installed.
    target.tv_db = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tv_db'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'click'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tv_complaint' and method 'click'");
    target.tv_complaint = Utils.castView(view, R.id.tv_complaint, "field 'tv_complaint'", TextView.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Tap-only views get a listener but no field in MyActivity; click tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_consumption, "method 'click'");
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baodan, "method 'click'");
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic, "method 'click'");
    view2131231630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'click'");
    view2131231570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'click'");
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'click'");
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'click'");
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_db, "method 'click'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhui, "method 'click'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then detaches every listener, so the views no longer
   * refer back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // Clearing target first turns any second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_doubi = null;
    target.tv_db = null;
    target.tv_youhui = null;
    target.tv_report = null;
    target.tv_complaint = null;

    // Listeners are removed in the same grouping as they were set: field-backed views first, then
    // tap-only ones.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231630.setOnClickListener(null);
    view2131231630 = null;
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
  }
}
