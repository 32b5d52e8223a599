/*
 * Binds SkinTestChatActivity's header, face container, prompt text, look button and face image by
 * resource id, and routes look-button clicks to the activity's click method through a listener
 * that drops rapid repeat clicks. unbind clears every bound field and the listener, and may run
 * only once per binding.
 */
package com.bratatro.wukong.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class SkinTestChatActivity_ViewBinding implements Unbinder {
  private SkinTestChatActivity target;

  /**
   * Held so unbind can remove the listener from the same view that was also cast into btn_look.
   */
  private View view2131230812;

  @UiThread
  public SkinTestChatActivity_ViewBinding(SkinTestChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinTestChatActivity_ViewBinding(final SkinTestChatActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.fl_face = Utils.findRequiredViewAsType(source, R.id.fl_face, "field 'fl_face'", FrameLayout.class);
    target.tv_face_content = Utils.findRequiredViewAsType(source, R.id.tv_face_content, "field 'tv_face_content'", TextView.class);
    // One lookup serves both the btn_look field and the click listener, so the error message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btn_look' and method 'click'");
    target.btn_look = Utils.castView(view, R.id.btn_look, "field 'btn_look'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinTestChatActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.fl_face = null;
    target.tv_face_content = null;
    target.btn_look = null;
    target.iv_face = null;

    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
