/*
 * Fills the activity's @BindView fields by looking each id up under a root view and casting the
 * view to the field's type, then clears them again in unbind. The one-argument constructor uses
 * the window's decor view as that root, so the content layout must already be set when it runs.
 * unbind works once; a second call throws.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.bratatro.wukong.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    private CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view has a
        // different class, so the layout must hold all eleven views, tv_publish_time included.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        target.tv_authorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'tv_authorName'", TextView.class);
        target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
        target.iv_dq = Utils.findRequiredViewAsType(source, R.id.iv_dq, "field 'iv_dq'", ImageView.class);
        target.tv_dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tv_dq'", TextView.class);
        target.iv_replier = Utils.findRequiredViewAsType(source, R.id.iv_replier, "field 'iv_replier'", ImageView.class);
        target.tv_replier = Utils.findRequiredViewAsType(source, R.id.tv_replier, "field 'tv_replier'", TextView.class);
        target.tv_commentContent = Utils.findRequiredViewAsType(source, R.id.tv_commentContent, "field 'tv_commentContent'", TextView.class);
        target.tv_commentDate = Utils.findRequiredViewAsType(source, R.id.tv_commentDate, "field 'tv_commentDate'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // The target reference is dropped before the fields are nulled, so the binding no longer
        // holds the activity and any later unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.iv_user = null;
        target.tv_authorName = null;
        target.tv_publish_time = null;
        target.iv_dq = null;
        target.tv_dq = null;
        target.iv_replier = null;
        target.tv_replier = null;
        target.tv_commentContent = null;
        target.tv_commentDate = null;
        target.ll_content = null;
    }
}
