/*
 * Looks up the five views that ExpertInfoActivity declares with BindView and stores them in its
 * fields, and unbind sets them to null again. No click listeners are attached here; the activity
 * sets its header handlers itself in initView.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ExpertInfoActivity_ViewBinding implements Unbinder {
  private ExpertInfoActivity target;

  @UiThread
  public ExpertInfoActivity_ViewBinding(ExpertInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertInfoActivity_ViewBinding(ExpertInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when its id is missing from the layout. The
    // layout must therefore contain all five ids.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeadBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertInfoActivity target = this.target;
    // Only the first unbind succeeds. Repeating it throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_content = null;
    target.ll_container = null;
    target.iv_icon = null;
    target.tv_name = null;
  }
}
