/*
 * Assigns LookCommentActivity's view fields from views found under source, which defaults to the
 * window's decor view, and routes taps on cl_comment to click. Every lookup is required, so a
 * missing id or a wrong view type fails while binding. unbind clears the fields and the click
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;

public class LookCommentActivity_ViewBinding implements Unbinder {
  private LookCommentActivity target;

  /**
   * Holds the cl_comment view so unbind can detach its listener.
   */
  private View view7f080094;

  @UiThread
  public LookCommentActivity_ViewBinding(LookCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCommentActivity_ViewBinding(final LookCommentActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_publishContent, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_publishDate, "field 'tv_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.replyView, "field 'replyView'", ReplyView.class);
    view = Utils.findRequiredView(source, R.id.cl_comment, "method 'click'");
    view7f080094 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls click only once.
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
    LookCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.headBar = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.recyclerView = null;
    target.replyView = null;

    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
