/*
 * Wires GoodsDetailsActivity's view fields to views in a layout and sends clicks on the exchange
 * button to the activity's click method; unbind later undoes all of it. The constructor looks up
 * each view by ID in the source tree and casts it to the field's type. unbind nulls the same
 * fields and detaches the listener. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

/**
 *
 * GoodsDetailsActivity_ViewBinding
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * Kept separately because unbind nulls target.btn_exchange but still needs this view afterwards
   * to remove its click listener.
   */
  private View btn_exchangeView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Given only an activity, the window's decor view becomes the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the ID is absent or the view has another type; the
    // quoted string names the field in that error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.iv_goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goodsImg, "field 'iv_goodsImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_exchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchangeCount, "field 'tv_exchangeCount'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'click'");
    target.btn_exchange = Utils.castView(view, R.id.btn_exchange, "field 'btn_exchange'", Button.class);
    btn_exchangeView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so one press leads to one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.iv_goodsImg = null;
    target.tv_name = null;
    target.tv_info = null;
    target.tv_label = null;
    target.tv_score = null;
    target.tv_exchangeCount = null;
    target.tv_detail = null;
    target.btn_exchange = null;
    target.ll_no_network = null;
    target.iv_empty = null;
    target.fl_empty = null;

    btn_exchangeView.setOnClickListener(null);
    btn_exchangeView = null;
  }
}
