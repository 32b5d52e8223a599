/*
 * Connects ImageAgreementActivity's headBar field to the R.id.headBar view and clears it on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * looks the view up by id and casts it to HeadBar.
 */
package com.bratatro.wukong.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ImageAgreementActivity_ViewBinding implements Unbinder {
  private ImageAgreementActivity target;

  @UiThread
  public ImageAgreementActivity_ViewBinding(ImageAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAgreementActivity_ViewBinding(ImageAgreementActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAgreementActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
  }
}
