/*
 * Looks up the header bar of SkinDetectHelpActivity into its headBar field and clears it again on
 * unbind. No click listeners are set here.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class SkinDetectHelpActivity_ViewBinding implements Unbinder {
  private SkinDetectHelpActivity target;

  @UiThread
  public SkinDetectHelpActivity_ViewBinding(SkinDetectHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinDetectHelpActivity_ViewBinding(SkinDetectHelpActivity target, View source) {
    this.target = target;

    // The lookup is required, so binding throws when the layout has no head_bar view.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinDetectHelpActivity target = this.target;
    // This guard lets unbind run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
  }
}
