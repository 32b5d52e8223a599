/*
 * Connects ChangePhoneNumSuccessActivity to its views. The constructor finds the required header
 * and finish text inside a source view, stores the header in the activity's field and sends
 * debounced clicks on the finish text to the activity's click method. unbind undoes each of these
 * steps and can run only once.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ChangePhoneNumSuccessActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumSuccessActivity target;

  private View tvFinishView;

  @UiThread
  public ChangePhoneNumSuccessActivity_ViewBinding(ChangePhoneNumSuccessActivity target) {
    // With no explicit root, the lookup searches the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumSuccessActivity_ViewBinding(final ChangePhoneNumSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'click'");
    tvFinishView = view;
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
    ChangePhoneNumSuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of quietly nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;

    // Detaching the listener removes the anonymous listener's captured reference to the activity,
    // so the view no longer holds on to it.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
