/*
 * Wires NormalOrderActivity's layout views into its fields, sends taps on the therapist phone view
 * and the shop row to its click method, and undoes this on unbind. Each view is found by id in the
 * given root and checked against its field's type, and an exception naming the field is thrown
 * when that check fails. The shop row has no matching field, so the binder's own reference is the
 * only handle unbind has for removing its listener. The activity stays referenced until unbind,
 * which must be called at most once.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.ordermanager.widget.DateItemView;

public class NormalOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private NormalOrderActivity target;

  private View zhiliaoshiMobileView;

  /**
   * The only place the shop row is held, since the activity binds it for clicks but has no field
   * for it.
   */
  private View llShopView;

  @UiThread
  public NormalOrderActivity_ViewBinding(NormalOrderActivity target) {
    // Searches the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalOrderActivity_ViewBinding(final NormalOrderActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.am_container = Utils.findRequiredViewAsType(source, R.id.am_container, "field 'am_container'", LinearLayout.class);
    target.pm_container = Utils.findRequiredViewAsType(source, R.id.pm_container, "field 'pm_container'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_tel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tv_shop_tel'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.iv_zhiliaoshi = Utils.findRequiredViewAsType(source, R.id.iv_zhiliaoshi, "field 'iv_zhiliaoshi'", ImageView.class);
    target.tv_zhiliaoshi = Utils.findRequiredViewAsType(source, R.id.tv_zhiliaoshi, "field 'tv_zhiliaoshi'", TextView.class);
    // Fetched untyped so the same instance is cast into the field and also given the listener; the
    // message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_zhiliaoshi_mobile, "field 'tv_zhiliaoshi_mobile' and method 'click'");
    target.tv_zhiliaoshi_mobile = Utils.castView(view, R.id.tv_zhiliaoshi_mobile, "field 'tv_zhiliaoshi_mobile'", TextView.class);
    zhiliaoshiMobileView = view;
    // Debounced so that a fast double tap does not send two dial requests; the view is passed on
    // so click can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_change_order = Utils.findRequiredViewAsType(source, R.id.ll_change_order, "field 'll_change_order'", LinearLayout.class);
    target.tv_appoint_shop = Utils.findRequiredViewAsType(source, R.id.tv_appoint_shop, "field 'tv_appoint_shop'", TextView.class);
    target.tv_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tv_appoint_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_dateItemView = Utils.findRequiredViewAsType(source, R.id.ll_dateItemView, "field 'll_dateItemView'", DateItemView.class);
    // The indicator class is resolved from this package, matching the activity's field type.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ViewPagerIndicator.class);
    target.ll_zhiliaoshi = Utils.findRequiredViewAsType(source, R.id.ll_zhiliaoshi, "field 'll_zhiliaoshi'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Required even without a field: a layout that lacks ll_shop makes binding fail here instead
    // of leaving the navigation tap silently dead.
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'click'");
    llShopView = view;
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
    NormalOrderActivity target = this.target;
    // Guards against a second call, which would otherwise reach the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.am_container = null;
    target.pm_container = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_tel = null;
    target.tv_distance = null;
    target.iv_zhiliaoshi = null;
    target.tv_zhiliaoshi = null;
    target.tv_zhiliaoshi_mobile = null;
    target.ll_order = null;
    target.ll_change_order = null;
    target.tv_appoint_shop = null;
    target.tv_appoint_time = null;
    target.tv_count = null;
    target.ll_dateItemView = null;
    target.iv_bg = null;
    target.ll_zhiliaoshi = null;
    target.viewPager = null;

    // Listeners are cleared after the fields because these views are still reachable through the
    // binder's own references.
    zhiliaoshiMobileView.setOnClickListener(null);
    zhiliaoshiMobileView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
