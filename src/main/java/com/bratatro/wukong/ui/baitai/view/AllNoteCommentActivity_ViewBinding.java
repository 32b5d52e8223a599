/*
 * Looks up the headBar, recyclerView and replyView views and assigns them to
 * AllNoteCommentActivity's fields. unbind nulls those fields again and may run only once.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;

public class AllNoteCommentActivity_ViewBinding implements Unbinder {
  private AllNoteCommentActivity target;

  @UiThread
  public AllNoteCommentActivity_ViewBinding(AllNoteCommentActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNoteCommentActivity_ViewBinding(AllNoteCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent or the view is of another type, so the
    // layout must contain all three.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.replyView, "field 'replyView'", ReplyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNoteCommentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.replyView = null;
  }
}
