/*
 * Connects a ComplaintActivity's views to its fields and sends clicks on four views to its click
 * method. unbind undoes all of this. The constructor looks up each view under the given root and
 * stores it on the activity. It also keeps a private reference to every clickable view so that
 * unbind can remove its listener later. unbind must run at most once after binding; a second call
 * throws because target is already cleared.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.main.widget.FlowLayout;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;
    /**
     * These four fields exist only so unbind can remove listeners later. In binding order they
     * hold tv_confidence, tv_no_confidence, ll_status and btn_commit.
     */
    private View view2131231495;
    private View view2131231569;
    private View view2131231176;
    private View view2131230798;

    @UiThread
    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout. The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        View view;
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.rv_serviceItem = Utils.findRequiredViewAsType(source, R.id.rv_serviceItem, "field 'rv_serviceItem'", CoreRecyclerView.class);
        target.rv_personItem = Utils.findRequiredViewAsType(source, R.id.rv_personItem, "field 'rv_personItem'", CoreRecyclerView.class);
        // tv_confidence needs both a field and a click handler. So it is found once as a plain
        // View and then cast, and that one object serves both roles.
        view = Utils.findRequiredView(source, R.id.tv_confidence, "field 'tv_confidence' and method 'click'");
        target.tv_confidence = Utils.castView(view, R.id.tv_confidence, "field 'tv_confidence'", TextView.class);
        view2131231495 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
        // first click has run, so a quick double tap calls click once. All four views share the
        // one click method, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_confidence, "field 'tv_no_confidence' and method 'click'");
        target.tv_no_confidence = Utils.castView(view, R.id.tv_no_confidence, "field 'tv_no_confidence'", TextView.class);
        view2131231569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.et_recommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'et_recommend'", EditText.class);
        // ll_status and btn_commit have no field on the activity; only their listener is bound.
        // Only the private references here keep them for unbind.
        view = Utils.findRequiredView(source, R.id.ll_status, "method 'click'");
        view2131231176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'click'");
        view2131230798 = view;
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
        ComplaintActivity target = this.target;
        // A second unbind throws here, before any field is touched, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any later use of them by the activity fails with a
        // NullPointerException instead of working on a stale view.
        target.flowLayout = null;
        target.headBar = null;
        target.rv_serviceItem = null;
        target.rv_personItem = null;
        target.tv_confidence = null;
        target.tv_no_confidence = null;
        target.tv_status = null;
        target.iv_arrow = null;
        target.et_recommend = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that point back to the activity.
        view2131231495.setOnClickListener(null);
        view2131231495 = null;
        view2131231569.setOnClickListener(null);
        view2131231569 = null;
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
    }
}
