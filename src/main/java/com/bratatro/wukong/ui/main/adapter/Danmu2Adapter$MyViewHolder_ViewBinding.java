/*
 * Wires the six view fields of a Danmu2Adapter.MyViewHolder to the views in one inflated item row,
 * and clears them again. The constructor looks up each view by id under source and casts it to the
 * field's type. unbind nulls the same six fields and works only once per binding.
 */
package com.bratatro.wukong.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;

public class Danmu2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays set from construction until unbind, which uses null here to
   * mean the bindings are already cleared.
   */
  private Danmu2Adapter.MyViewHolder target;

  @UiThread
  public Danmu2Adapter$MyViewHolder_ViewBinding(Danmu2Adapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Danmu2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above instead of
    // clearing again.
    this.target = null;

    target.iv_icon = null;
    target.tv_item = null;
    target.tv_user = null;
    target.tv_shop = null;
    target.tv_time = null;
    target.tv_item_name = null;
  }
}
