/*
 * Connects MainActivity's layout to the activity: twelve views are assigned to its fields and six
 * views send clicks to its single click(View) handler through debouncing listeners. iv_my_icon,
 * iv_bg and itemLayout are both fields and click targets; iv_message, tv_my_baodan and tv_about_me
 * only receive clicks; the rest are fields only. unbind undoes both parts and may be called once.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.widget.AnimatorCircleView;
import com.bratatro.wukong.ui.main.widget.ItemLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Private references to each clickable view, kept only so unbind can remove their listeners; the
   * activity's own fields are cleared separately.
   */
  private View ivMyIconView;

  private View ivBgView;

  private View itemLayoutView;

  private View ivMessageView;

  private View tvMyBaodanView;

  private View tvAboutMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_my_icon, "field 'iv_my_icon' and method 'click'");
    // castView checks that the found view is an ImageView and throws with the description
    // otherwise, so the layout's view type must match the field.
    target.iv_my_icon = Utils.castView(view, R.id.iv_my_icon, "field 'iv_my_icon'", ImageView.class);
    ivMyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
        // click on any of these bound views before the flag is reset is dropped.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'iv_bg' and method 'click'");
    target.iv_bg = Utils.castView(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that need no listener.
    target.tv_mes_count = Utils.findRequiredViewAsType(source, R.id.tv_mes_count, "field 'tv_mes_count'", TextView.class);
    target.tv_publish_note = Utils.findRequiredViewAsType(source, R.id.tv_publish_note, "field 'tv_publish_note'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout' and method 'click'");
    target.itemLayout = Utils.castView(view, R.id.itemLayout, "field 'itemLayout'", ItemLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_yiyuyue = Utils.findRequiredViewAsType(source, R.id.iv_yiyuyue, "field 'iv_yiyuyue'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // AnimatorCircleView is a custom widget, so the layout must declare that class at this id for
    // the cast to pass.
    target.animatorCircleView = Utils.findRequiredViewAsType(source, R.id.animatorCircleView, "field 'animatorCircleView'", AnimatorCircleView.class);
    target.ll_douquan = Utils.findRequiredViewAsType(source, R.id.ll_douquan, "field 'll_douquan'", LinearLayout.class);
    target.tv_order_manager = Utils.findRequiredViewAsType(source, R.id.tv_order_manager, "field 'tv_order_manager'", TextView.class);
    // These three views are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'click'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_baodan, "method 'click'");
    tvMyBaodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_me, "method 'click'");
    tvAboutMeView = view;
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
    // The field is copied to a local before being nulled so the activity's fields can still be
    // cleared afterwards.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be released even if the activity
    // object lives on.
    target.iv_my_icon = null;
    target.iv_bg = null;
    target.tv_mes_count = null;
    target.tv_publish_note = null;
    target.ll_top = null;
    target.ll_bottom = null;
    target.itemLayout = null;
    target.iv_yiyuyue = null;
    target.tv_count = null;
    target.animatorCircleView = null;
    target.ll_douquan = null;
    target.tv_order_manager = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    ivMyIconView.setOnClickListener(null);
    ivMyIconView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvMyBaodanView.setOnClickListener(null);
    tvMyBaodanView = null;
    tvAboutMeView.setOnClickListener(null);
    tvAboutMeView = null;
  }
}
