/*
 * Fills PublishNotesSuccessActivity's header, button and two text fields from the view tree, and
 * sends clicks on btn_go to the activity's click(View). The button view is also kept here so
 * unbind() can remove its listener. unbind() may be called once, and a second call throws
 * IllegalStateException.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class PublishNotesSuccessActivity_ViewBinding implements Unbinder {
  private PublishNotesSuccessActivity target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  private View btnGoClick;

  @UiThread
  public PublishNotesSuccessActivity_ViewBinding(PublishNotesSuccessActivity target) {
    // Uses the window's decor view, so the layout must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNotesSuccessActivity_ViewBinding(final PublishNotesSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    // The message names both the field and the method, so a missing id reports everything that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'click'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    btnGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_republish = Utils.findRequiredViewAsType(source, R.id.tv_republish, "field 'tv_republish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNotesSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.btn_go = null;
    target.tv_state = null;
    target.tv_republish = null;

    // Removing the listener drops the reference to the activity that the button held through it.
    btnGoClick.setOnClickListener(null);
    btnGoClick = null;
  }
}
