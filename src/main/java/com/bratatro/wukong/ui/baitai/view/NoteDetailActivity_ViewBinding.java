/*
 * Binds four views of NoteDetailActivity to its fields by id, then clears them: a constructor
 * looks each view up under a root view and casts it, and unbind nulls the fields.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  private NoteDetailActivity target;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    // The replyView field is filled from the view whose id is ll_input.
    target.replyView = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'replyView'", ReplyView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.replyView = null;
    target.iv_top = null;
  }
}
