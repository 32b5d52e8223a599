/*
 * Binds ReceivedSuccessActivity's header, its two alternative layouts and four shop text views.
 * Clicks on btn_go and btn_chat go to the activity's single click(View), which switches on the
 * view id. The activity has no field for either button, so both views are kept here only so
 * unbind() can detach their listeners. unbind() works once, and later calls throw
 * IllegalStateException.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ReceivedSuccessActivity_ViewBinding implements Unbinder {
  private ReceivedSuccessActivity target;

  /**
   * Held only for unbind(), and btnChatClick below is held the same way.
   */
  private View btnGoClick;

  private View btnChatClick;

  @UiThread
  public ReceivedSuccessActivity_ViewBinding(ReceivedSuccessActivity target) {
    // Looks views up under the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedSuccessActivity_ViewBinding(final ReceivedSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.ll_old_user = Utils.findRequiredViewAsType(source, R.id.ll_old_user, "field 'll_old_user'", LinearLayout.class);
    target.ll_new_user = Utils.findRequiredViewAsType(source, R.id.ll_new_user, "field 'll_new_user'", LinearLayout.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shop_office_hours = Utils.findRequiredViewAsType(source, R.id.tv_shop_office_hours, "field 'tv_shop_office_hours'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    // A missing btn_go id throws here with a message naming click, since that method needs the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'click'");
    btnGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'click'");
    btnChatClick = view;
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
    ReceivedSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seven view fields the constructor set, so the activity keeps no references into
    // its old layout.
    target.headBar = null;
    target.ll_old_user = null;
    target.ll_new_user = null;
    target.tv_shop = null;
    target.tv_address = null;
    target.tv_shop_office_hours = null;
    target.tv_phoneNum = null;

    // Detaching the listeners stops the buttons from calling click on an activity that is being
    // torn down.
    btnGoClick.setOnClickListener(null);
    btnGoClick = null;
    btnChatClick.setOnClickListener(null);
    btnChatClick = null;
  }
}
