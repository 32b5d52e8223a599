/*
 * Looks up each view of a PublishNotesActivity layout by id, stores it in the activity's fields,
 * and sends clicks on the publish button, the three images and the three delete icons to the
 * activity's single click(View) method. The constructor does all lookups at once. A lookup throws
 * if the id is missing or the view has the wrong type, and the message names the field. Each view
 * that gets a click listener is also kept in a field of this object, so unbind() can detach that
 * listener later. unbind() may run once, and afterwards the activity's view fields are null.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class PublishNotesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private PublishNotesActivity target;

  /**
   * The publish button view, kept only so unbind() can clear its listener. The six fields below do
   * the same for the images and delete icons.
   */
  private View btnPublishClick;

  private View image1Click;

  private View image2Click;

  private View image3Click;

  private View deleteIcon1Click;

  private View deleteIcon2Click;

  private View deleteIcon3Click;

  @UiThread
  public PublishNotesActivity_ViewBinding(PublishNotesActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNotesActivity_ViewBinding(final PublishNotesActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered here, then given a listener.
    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'click'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
    btnPublishClick = view;
    // All seven listeners call the same target.click(p0), and the activity tells them apart by the
    // id of the view passed in. The debouncing listener stops a quick repeat tap from calling
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'imageView1' and method 'click'");
    target.imageView1 = Utils.castView(view, R.id.image1, "field 'imageView1'", ImageView.class);
    image1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'imageView2' and method 'click'");
    target.imageView2 = Utils.castView(view, R.id.image2, "field 'imageView2'", ImageView.class);
    image2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'imageView3' and method 'click'");
    target.imageView3 = Utils.castView(view, R.id.image3, "field 'imageView3'", ImageView.class);
    image3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'click'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    deleteIcon1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'click'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    deleteIcon2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'click'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    deleteIcon3Click = view;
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
    // Reading target into a local and clearing this.target before any other work makes a second
    // call throw instead of repeating the teardown.
    PublishNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the old views can no longer be reached through the
    // activity after unbinding.
    target.headBar = null;
    target.et_topic = null;
    target.et_content = null;
    target.rl_content = null;
    target.btn_publish = null;
    target.textview = null;
    target.ll_picture = null;
    target.tv_count = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;

    // The anonymous listeners hold the activity, so each one is removed from its remembered view
    // and the view field is cleared.
    btnPublishClick.setOnClickListener(null);
    btnPublishClick = null;
    image1Click.setOnClickListener(null);
    image1Click = null;
    image2Click.setOnClickListener(null);
    image2Click = null;
    image3Click.setOnClickListener(null);
    image3Click = null;
    deleteIcon1Click.setOnClickListener(null);
    deleteIcon1Click = null;
    deleteIcon2Click.setOnClickListener(null);
    deleteIcon2Click = null;
    deleteIcon3Click.setOnClickListener(null);
    deleteIcon3Click = null;
  }
}
