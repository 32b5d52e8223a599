/*
 * Links FirstOrderActivity's annotated fields to views under a given root view and routes taps on
 * the city label to its click method. The constructor must run before those fields are used, and
 * unbind undoes it once.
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

public class FirstOrderActivity_ViewBinding implements Unbinder {
  private FirstOrderActivity target;

  private View view2131231487;

  @UiThread
  public FirstOrderActivity_ViewBinding(FirstOrderActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstOrderActivity_ViewBinding(final FirstOrderActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", CoreRecyclerView.class);
    // Looked up once because the same view both fills tv_city and gets the click listener;
    // view2131231487 keeps it so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131231487 = view;
    // The debouncing listener drops taps that come in quick succession before it forwards to
    // click.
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
    FirstOrderActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.rv_shop = null;
    target.tv_city = null;

    view2131231487.setOnClickListener(null);
    view2131231487 = null;
  }
}
