/*
 * Connects VideoPlayActivity's annotated fields to views found under a source view and routes taps
 * on the back, favourite and like views to its click method. The constructor looks up each
 * required view by id and casts it, keeping the three clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.bratatro.wukong.ui.baike.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baike.widget.VideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as released.
     */
    private VideoPlayActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131231016;
    private View view2131231025;
    private View view2131231062;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target,
            View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the view is missing or
        // has the wrong type.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.view2131231016 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding the clicked view
        // to click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_collection_, "field 'iv_collection' and method 'click'");
        target.iv_collection = Utils.castView(view, R.id.iv_collection_, "field 'iv_collection'", ImageView.class);
        this.view2131231025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tv_collectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collectionCount, "field 'tv_collectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_praise_, "field 'iv_praise' and method 'click'");
        target.iv_praise = Utils.castView(view, R.id.iv_praise_, "field 'iv_praise'", ImageView.class);
        this.view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tv_praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tv_praiseNum'", TextView.class);
        target.tv_watchNum = Utils.findRequiredViewAsType(source, R.id.tv_watchNum, "field 'tv_watchNum'", TextView.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.iv_back = null;
        target.rl_bottom = null;
        target.iv_collection = null;
        target.tv_collectionCount = null;
        target.iv_praise = null;
        target.tv_praiseNum = null;
        target.tv_watchNum = null;
        target.tv_video_title = null;
        target.tv_label = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view2131231016.setOnClickListener(null);
        view2131231016 = null;
        view2131231025.setOnClickListener(null);
        view2131231025 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
    }
}
