/*
 * Connects SelectCityActivity's fields to its layout views and sends taps on the current location,
 * the count and the relocation view to click. The three tapped views are kept in fields so unbind
 * can detach their listeners as well as clearing the activity's fields. Calling unbind twice
 * throws.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View view2131231507;

  private View view2131231502;

  private View view2131231285;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The activity form binds against the window's decor view, so the layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    // This view is looked up as a plain view first because it needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_current_location, "field 'tv_current_location' and method 'click'");
    target.tv_current_location = Utils.castView(view, R.id.tv_current_location, "field 'tv_current_location'", TextView.class);
    view2131231507 = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so click does
    // not run twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'click'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // reLocation has only a click method, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.reLocation, "method 'click'");
    view2131231285 = view;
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
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.tv_current_location = null;
    target.tv_count = null;

    // Detaching the listeners stops taps from reaching the activity after unbind.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
