/*
 * Connects CaseVideoPlayActivity to its layout. The constructor looks up the four annotated views
 * by id inside the source view and routes iv_close clicks to the activity's click method, and
 * unbind reverses both. A missing required view makes the lookup fail when the binding is built.
 */
package com.bratatro.wukong.ui.caseanalysis.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.caseanalysis.widget.CaseVideoPlayer;

public class CaseVideoPlayActivity_ViewBinding implements Unbinder {
    private CaseVideoPlayActivity target;

    private View viewIvClose;

    @UiThread
    public CaseVideoPlayActivity_ViewBinding(CaseVideoPlayActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseVideoPlayActivity_ViewBinding(final CaseVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.caseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.caseVideoPlayer, "field 'caseVideoPlayer'", CaseVideoPlayer.class);
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.ll_chat_container = Utils.findRequiredViewAsType(source, R.id.ll_chat_container, "field 'll_chat_container'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
        // Kept so unbind can remove the click listener.
        viewIvClose = view;
        // The debouncing listener drops rapid repeat clicks before calling click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseVideoPlayActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields, so code that runs after unbinding sees null views.
        target.caseVideoPlayer = null;
        target.headBar = null;
        target.ll_chat_container = null;
        target.container = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
