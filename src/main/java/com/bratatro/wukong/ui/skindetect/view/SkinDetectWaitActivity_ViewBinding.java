/*
 * Binds SkinDetectWaitActivity's seven layout fields and wires the view with id btn to the
 * activity's click method, and unbind clears them again. Each lookup is required, so a missing id
 * or a view of the wrong type fails the constructor. The button has no field in the activity and
 * is held only in btnView so that unbind can reach it.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.skindetect.widget.ScollerTextView;

public class SkinDetectWaitActivity_ViewBinding implements Unbinder {
  private SkinDetectWaitActivity target;

  private View btnView;

  @UiThread
  public SkinDetectWaitActivity_ViewBinding(SkinDetectWaitActivity target) {
    // The decor view is the root, so the whole window's layout is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinDetectWaitActivity_ViewBinding(final SkinDetectWaitActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.frameLayout1, "field 'frameLayout1'", FrameLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.frameLayout2, "field 'frameLayout2'", FrameLayout.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, R.id.frameLayout3, "field 'frameLayout3'", FrameLayout.class);
    target.scollerTexiView = Utils.findRequiredViewAsType(source, R.id.scollerTexiView, "field 'scollerTexiView'", ScollerTextView.class);
    target.ll_detect_result = Utils.findRequiredViewAsType(source, R.id.ll_detect_result, "field 'll_detect_result'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'click'");
    btnView = view;
    // The debouncing listener ignores a fast second tap, so click runs once per tap.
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
    SkinDetectWaitActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.frameLayout1 = null;
    target.frameLayout2 = null;
    target.frameLayout3 = null;
    target.scollerTexiView = null;
    target.ll_detect_result = null;
    target.tv_status = null;

    // Clearing the listener stops the button from keeping the activity reachable.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
