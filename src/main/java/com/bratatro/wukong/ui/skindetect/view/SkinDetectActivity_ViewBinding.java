/*
 * Binds SkinDetectActivity's two buttons, its image view and its result text. Clicks on both
 * buttons go through debouncing listeners to the activity's click method. The button views are
 * kept in their own fields so unbind can detach those listeners; unbind then clears every bound
 * field and the target, and a second call throws.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;

public class SkinDetectActivity_ViewBinding implements Unbinder {
  private SkinDetectActivity target;

  private View view7f08002b;

  private View view7f080023;

  @UiThread
  public SkinDetectActivity_ViewBinding(SkinDetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinDetectActivity_ViewBinding(final SkinDetectActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the btn_select field and a click source. It is found once and
    // then cast, and the cast throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'click'");
    target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", Button.class);
    view7f08002b = view;
    // The debouncing listener ignores further taps until the main thread re-enables it after the
    // current tap. Quick repeated taps therefore reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detect, "field 'btn_detect' and method 'click'");
    target.btn_detect = Utils.castView(view, R.id.btn_detect, "field 'btn_detect'", Button.class);
    view7f080023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views have no click handling, so they are only looked up and cast in one step.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_select = null;
    target.btn_detect = null;
    target.image = null;
    target.tv_result = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the unbound activity.
    view7f08002b.setOnClickListener(null);
    view7f08002b = null;
    view7f080023.setOnClickListener(null);
    view7f080023 = null;
  }
}
