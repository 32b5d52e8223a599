/*
 * Connects GoodsExchangeSuccessActivity's fields to views found by ID and sends chat-button clicks
 * to its click method; unbind nulls the fields and removes that listener. The button is looked up
 * once as a plain View and then cast, so one reference both fills the field and receives the
 * listener.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

/**
 *
 * GoodsExchangeSuccessActivity_ViewBinding
 */
public class GoodsExchangeSuccessActivity_ViewBinding implements Unbinder {
  private GoodsExchangeSuccessActivity target;

  /**
   * Retained so unbind can still reach the button after target.btn_chat has been nulled.
   */
  private View btn_chatView;

  @UiThread
  public GoodsExchangeSuccessActivity_ViewBinding(GoodsExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsExchangeSuccessActivity_ViewBinding(final GoodsExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goodsInfo, "field 'tv_goodsInfo'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.iv_goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goodsImg, "field 'iv_goodsImg'", ImageView.class);
    // The description names both the field and the method, since both depend on this ID; a missing
    // view fails here.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'click'");
    target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", Button.class);
    btn_chatView = view;
    // The debouncing wrapper passes one click per press to target.click and ignores repeats that
    // arrive before it has been handled.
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
    GoodsExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tv_goodsName = null;
    target.tv_goodsInfo = null;
    target.tv_label = null;
    target.tv_message = null;
    target.iv_goodsImg = null;
    target.btn_chat = null;

    // Runs after the fields are cleared, so it uses the kept reference rather than the field.
    btn_chatView.setOnClickListener(null);
    btn_chatView = null;
  }
}
