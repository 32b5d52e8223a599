/*
 * Binds NormalChatActivity's header view by id. When no source view is given, it looks the view up
 * under the window's decor view. unbind clears the field so the activity no longer holds the view.
 */
package com.bratatro.wukong.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class NormalChatActivity_ViewBinding implements Unbinder {
  private NormalChatActivity target;

  @UiThread
  public NormalChatActivity_ViewBinding(NormalChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalChatActivity_ViewBinding(NormalChatActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalChatActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
  }
}
