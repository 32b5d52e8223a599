/*
 * Assigns MultiPhotoViewActivity's viewPager and tv_count from views found under source, which
 * defaults to the decor view. The lookups are required and fail if an id is missing or has the
 * wrong type. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;

public class MultiPhotoViewActivity_ViewBinding implements Unbinder {
  private MultiPhotoViewActivity target;

  @UiThread
  public MultiPhotoViewActivity_ViewBinding(MultiPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPhotoViewActivity_ViewBinding(MultiPhotoViewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.viewPager = null;
    target.tv_count = null;
  }
}
