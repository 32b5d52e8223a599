/*
 * Binds MyPolicyDetailActivity's views into its fields and routes clicks on the image, the confirm
 * button and the agreement text to its click method. The image and the button are stored as fields
 * and get listeners, while the agreement text only gets a listener, so the activity has no field
 * for it. Each listener is a DebouncingOnClickListener, which ignores further clicks until the
 * first one has been handled on the main thread, so a quick double tap does not run click twice.
 * The view references kept here let unbind detach those listeners.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

public class MyPolicyDetailActivity_ViewBinding implements Unbinder {
  private MyPolicyDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the two view fields below follow the same
   * rule.
   */
  private View imageViewView;

  private View btnConfirmView;

  private View tvKnowView;

  @UiThread
  public MyPolicyDetailActivity_ViewBinding(MyPolicyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPolicyDetailActivity_ViewBinding(final MyPolicyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'click'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    // No cast is made here, because this view is needed only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'click'");
    tvKnowView = view;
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
    MyPolicyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ll_empty = null;
    target.headBar = null;
    target.btn_confirm = null;
    target.swipeRefreshLayout = null;
    target.ll_no_network = null;

    // Listeners are cleared as well as fields, because each listener holds the activity as target
    // and would otherwise keep it reachable from the view.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
