/*
 * Attaches ChangePhoneNumActivity's six view fields and its click method to the layout. The
 * get-code view is both a field and a click source: it is found once, cast to TextView for the
 * field, and kept in tvGetCodeView for its listener. The change button is only a click source.
 * unbind clears the fields and both listeners, and a second call throws.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  private View tvGetCodeView;

  private View btnChangeView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    // When only the activity is given, the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tv_currentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tv_currentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'click'");
    // castView checks the View that was already found against TextView, so the field and the
    // listener share one lookup of tv_getCode.
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // btn_change has no activity field, so btnChangeView alone keeps it for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'click'");
    btnChangeView = view;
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
    ChangePhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_currentNum = null;
    target.tv_getCode = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_message = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
