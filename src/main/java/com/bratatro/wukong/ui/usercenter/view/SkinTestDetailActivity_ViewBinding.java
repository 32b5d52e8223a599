/*
 * Connects SkinTestDetailActivity to its layout. The constructor finds the twelve annotated views,
 * checks their types and stores them in the activity's fields. It also gives btn_know a listener
 * that forwards taps to click. unbind clears those fields and the listener, and the target field
 * records whether binding is still active, so a second unbind throws IllegalStateException.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.usercenter.widget.MyFrameLayout;

public class SkinTestDetailActivity_ViewBinding implements Unbinder {
  private SkinTestDetailActivity target;

  /**
   * The only clickable view bound here, kept so unbind can detach its listener.
   */
  private View view2131230810;

  @UiThread
  public SkinTestDetailActivity_ViewBinding(SkinTestDetailActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinTestDetailActivity_ViewBinding(final SkinTestDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field in the message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.fl_label = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'fl_label'", MyFrameLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_test_date = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'tv_test_date'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_skin = Utils.findRequiredViewAsType(source, R.id.tv_skin, "field 'tv_skin'", TextView.class);
    target.tv_skin_color = Utils.findRequiredViewAsType(source, R.id.tv_skin_color, "field 'tv_skin_color'", TextView.class);
    target.tv_skin_age = Utils.findRequiredViewAsType(source, R.id.tv_skin_age, "field 'tv_skin_age'", TextView.class);
    target.tv_ph_value = Utils.findRequiredViewAsType(source, R.id.tv_ph_value, "field 'tv_ph_value'", TextView.class);
    target.iv_sex_bg = Utils.findRequiredViewAsType(source, R.id.iv_sex_bg, "field 'iv_sex_bg'", ImageView.class);
    // One lookup serves both the btn_know field and the click wiring. castView throws unless the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btn_know' and method 'click'");
    target.btn_know = Utils.castView(view, R.id.btn_know, "field 'btn_know'", Button.class);
    view2131230810 = view;
    // Taps that arrive too soon after the previous one are dropped before click runs.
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
    SkinTestDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ll_container = null;
    target.fl_label = null;
    target.iv_arrow = null;
    target.tv_test_date = null;
    target.tv_score = null;
    target.tv_skin = null;
    target.tv_skin_color = null;
    target.tv_skin_age = null;
    target.tv_ph_value = null;
    target.iv_sex_bg = null;
    target.btn_know = null;

    // Removing the listener breaks its reference to the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
