/*
 * Wires the reservation screen's views into the fields of a MyReservationActivity, sends taps on
 * two of them to its click method, and undoes all of this on unbind. The constructor looks up each
 * view by resource id in the given root and throws an exception naming the quoted field if the
 * view is missing or of the wrong type. The comment view and the change-appointment view are also
 * kept in fields of this binder, so unbind can still detach their listeners after the activity's
 * fields are cleared. The binder keeps a reference to the activity until unbind, which may run
 * only once.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class MyReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is what marks the
   * bindings as already released.
   */
  private MyReservationActivity target;

  /**
   * Kept apart from the activity's tv_comment field because unbind nulls that field before it
   * removes this view's click listener.
   */
  private View tvCommentView;

  private View tvChangeAppointView;

  @UiThread
  public MyReservationActivity_ViewBinding(MyReservationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReservationActivity_ViewBinding(final MyReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted string only labels that failure.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.iv_doctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'iv_doctor'", ImageView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_tel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tv_shop_tel'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv1_1 = Utils.findRequiredViewAsType(source, R.id.tv1_1, "field 'tv1_1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv2_1 = Utils.findRequiredViewAsType(source, R.id.tv2_1, "field 'tv2_1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv3_1 = Utils.findRequiredViewAsType(source, R.id.tv3_1, "field 'tv3_1'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv4_1 = Utils.findRequiredViewAsType(source, R.id.tv4_1, "field 'tv4_1'", TextView.class);
    // Fetched as a plain View first so that the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'click'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    // The debouncing listener ignores clicks that arrive in quick succession and passes the tapped
    // view to click, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_appoint, "field 'tv_change_appoint' and method 'click'");
    target.tv_change_appoint = Utils.castView(view, R.id.tv_change_appoint, "field 'tv_change_appoint'", TextView.class);
    tvChangeAppointView = view;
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
    MyReservationActivity target = this.target;
    // A second unbind fails here, before it can touch the listener views, which were already
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.iv_doctor = null;
    target.tv_doctor = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_tel = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tv1 = null;
    target.tv1_1 = null;
    target.tv2 = null;
    target.tv2_1 = null;
    target.tv3 = null;
    target.tv3_1 = null;
    target.tv4 = null;
    target.tv4_1 = null;
    target.tv_comment = null;
    target.tv_change_appoint = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer hold it.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvChangeAppointView.setOnClickListener(null);
    tvChangeAppointView = null;
  }
}
