/*
 * Binds ReceivedRewardActivity's header and list views, and sends clicks on btn_received to the
 * activity's click(View). The activity has no field for the button, so the view is looked up only
 * to attach the listener and is kept here for unbind(). unbind() works once, and a repeat call
 * throws.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.usercenter.widget.MyListView;

public class ReceivedRewardActivity_ViewBinding implements Unbinder {
  private ReceivedRewardActivity target;

  /**
   * The only reference to btn_received, which unbind() uses to remove the listener.
   */
  private View btnReceivedClick;

  @UiThread
  public ReceivedRewardActivity_ViewBinding(ReceivedRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedRewardActivity_ViewBinding(final ReceivedRewardActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    // The message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_received, "method 'click'");
    btnReceivedClick = view;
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
    ReceivedRewardActivity target = this.target;
    // A second unbind() finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.myListView = null;

    btnReceivedClick.setOnClickListener(null);
    btnReceivedClick = null;
  }
}
