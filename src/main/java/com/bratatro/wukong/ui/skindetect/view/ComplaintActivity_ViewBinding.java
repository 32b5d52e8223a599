/*
 * Connects ComplaintActivity to its layout. It looks up the header bar and the text field into the
 * activity's fields. It also attaches a debouncing click listener to the commit button that
 * forwards to click, and keeps that button so unbind can remove the listener again.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View view7f080033;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The single-argument form searches the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeadBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The commit button is not stored in the activity. It is only found so its listener can be
    // attached here and detached in unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'click'");
    view7f080033 = view;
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
    ComplaintActivity target = this.target;
    // Only the first unbind succeeds. After it, target is null, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.et_content = null;

    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
