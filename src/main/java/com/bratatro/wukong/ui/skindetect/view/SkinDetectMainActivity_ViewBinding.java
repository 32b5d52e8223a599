/*
 * Binds the views of SkinDetectMainActivity's layout into its fields and sends clicks on three
 * views to its click method, and unbind undoes both. Every lookup is required, so the constructor
 * fails if an id is missing or the view has another type. Each clickable view is also kept in a
 * field here so that unbind can detach its listener.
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
import com.bratatro.wukong.custom.HeadBar;

public class SkinDetectMainActivity_ViewBinding implements Unbinder {
  private SkinDetectMainActivity target;

  private View btnMyselfView;

  private View tvOtherView;

  private View ivSkinHistoryView;

  @UiThread
  public SkinDetectMainActivity_ViewBinding(SkinDetectMainActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinDetectMainActivity_ViewBinding(final SkinDetectMainActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeadBar.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    // This view is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.btn_myself, "field 'btn_myself' and method 'click'");
    target.btn_myself = Utils.castView(view, R.id.btn_myself, "field 'btn_myself'", Button.class);
    btnMyselfView = view;
    // A debouncing listener drops a quick repeat tap, so one tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field name cv_other differs from the id tv_other; the cast still checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'cv_other' and method 'click'");
    target.cv_other = Utils.castView(view, R.id.tv_other, "field 'cv_other'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The activity has no field for this view, so ivSkinHistoryView is the only reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_skin_history, "method 'click'");
    ivSkinHistoryView = view;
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
    SkinDetectMainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.btn_myself = null;
    target.cv_other = null;

    // Removing the listeners ends the views' hold on the activity through the anonymous listener
    // classes.
    btnMyselfView.setOnClickListener(null);
    btnMyselfView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivSkinHistoryView.setOnClickListener(null);
    ivSkinHistoryView = null;
  }
}
