/*
 * ButterKnife binding for PersonalInfoActivity. The constructor finds each bound view in a source
 * view (the window's decor view by default), casts it and assigns it to the activity's field. It
 * also attaches debouncing click listeners that route the five clickable ids to click(View).
 * unbind clears those fields and listeners and throws if called twice.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept so unbind can remove the listeners it attached.
   */
  private View jobView;
  private View cityView;
  private View birthdayView;
  private View skinSelectView;
  private View iconView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // tv_job is both a field and a click target, so it is found once, cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'click'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    jobView = view;
    // DebouncingOnClickListener lets only one click through per frame, blocking double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'click'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skin_select, "field 'tv_skin_select' and method 'click'");
    target.tv_skin_select = Utils.castView(view, R.id.tv_skin_select, "field 'tv_skin_select'", TextView.class);
    skinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_icon has no field; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.rl_icon, "method 'click'");
    iconView = view;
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
    PersonalInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.iv_icon = null;
    target.et_nick = null;
    target.radioGroup = null;
    target.tv_age = null;
    target.tv_job = null;
    target.tv_city = null;
    target.tv_birthday = null;
    target.tv_skin_select = null;

    // Each listener is removed before its view reference is dropped.
    jobView.setOnClickListener(null);
    jobView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    skinSelectView.setOnClickListener(null);
    skinSelectView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
