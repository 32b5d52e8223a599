/*
 * Binds MessageFragment's twelve view fields and its ll_sys_message layout by id, and routes taps
 * on ll_sys_message and rl_item to the fragment's click method. Both listeners are
 * DebouncingOnClickListener instances, which drop rapid repeat taps. The two clickable views are
 * kept here so that unbind can detach their listeners after clearing the fields.
 */
package com.bratatro.wukong.ui.main.view.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept only so unbind can remove the listener; rl_item has no field in the fragment.
   */
  private View view_rl_item;

  private View view_ll_sys_message;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: first ll_sys_message, then rl_item.
    View view;
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_system_message = Utils.findRequiredViewAsType(source, R.id.iv_system_message, "field 'iv_system_message'", ImageView.class);
    target.tv_system_message = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tv_system_message'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    // Found once as a plain View, then cast to LinearLayout for the field and kept as a View for
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_sys_message, "field 'll_sys_message' and method 'click'");
    target.ll_sys_message = Utils.castView(view, R.id.ll_sys_message, "field 'll_sys_message'", LinearLayout.class);
    view_ll_sys_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a click target: its description mentions the method alone, so the fragment gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'click'");
    view_rl_item = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_unread = null;
    target.tv_message = null;
    target.tv_time = null;
    target.iv_system_message = null;
    target.tv_system_message = null;
    target.tv_msg = null;
    target.tv_time1 = null;
    target.listView = null;
    target.line = null;
    target.line1 = null;
    target.ll_sys_message = null;

    // Listeners are removed after the fields are cleared, so taps no longer reach the fragment
    // once it is unbound.
    view_rl_item.setOnClickListener(null);
    view_rl_item = null;
    view_ll_sys_message.setOnClickListener(null);
    view_ll_sys_message = null;
  }
}
