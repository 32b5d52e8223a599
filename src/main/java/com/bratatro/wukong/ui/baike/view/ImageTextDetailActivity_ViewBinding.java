/*
 * Attaches the activity's five annotated view fields to the views with matching ids under a source
 * view, and sets them back to null in unbind. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.bratatro.wukong.ui.baike.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ImageTextDetailActivity_ViewBinding implements Unbinder {
  private ImageTextDetailActivity target;

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextDetailActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.ll_no_network = null;
    target.iv_empty = null;
    target.fl_empty = null;
  }
}
