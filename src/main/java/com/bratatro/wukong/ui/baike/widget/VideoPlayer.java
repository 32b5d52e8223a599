/*
 * Extends the GSY standard player with a custom layout that adds more, praise, collection and
 * share icons and a hidden panel. init finds these icons in that layout and sends their taps to
 * onClick. onClick first lets the base player handle the tap. It then forwards praise and share
 * taps, and the praise view on a more tap, to a single static OnPlayerClickListener. The more icon
 * also toggles the panel. Most other overrides pass straight to the base player, and release
 * clears the listener before the base player releases.
 */
package com.bratatro.wukong.ui.baike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bratatro.wukong.R;

import java.io.File;

public class VideoPlayer extends StandardGSYVideoPlayer {

    private ImageView more, iv_collection, iv_praise, iv_share;
    LinearLayout ll_more;


    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookups come after super.init, and each found view gets this player as its click
        // handler, so their taps arrive in onClick below.
        more = (ImageView) findViewById(R.id.more);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        iv_praise = (ImageView) findViewById(R.id.iv_praise);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        more.setOnClickListener(this);
        iv_praise.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    /**
     * 全屏切换非全屏
     */
    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
    }

    /**
     * 全屏切换非全屏
     */
    @Override
    public void backToNormal() {
        super.backToNormal();
    }

    /**
     * 是否处于现行的全屏
     */
    public boolean isCurrentFullScreen() {
        // mIfCurrentIsFullscreen is the base player's own flag, exposed here read-only.
        return mIfCurrentIsFullscreen;
    }

    @Override
    protected boolean backFromFull(Context context) {
        return super.backFromFull(context);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return super.setUp(url, cacheWithPlay, title);
    }


    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; the switch acts only on the four icons
        // added by this layout, and the collection case does nothing beyond the base handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_collection:
                break;
            case R.id.iv_praise:
                if (onPlayerClickListener != null) {
                    onPlayerClickListener.praise(iv_praise);
                }
                break;
            case R.id.iv_share:
                if (onPlayerClickListener != null) {
                    onPlayerClickListener.share(iv_share);
                }
                break;
            case R.id.more:
                if (onPlayerClickListener != null) {
                    // On a more tap the listener gets the praise icon first; then the panel is
                    // hidden if it is shown, or slid in if it is not.
                    onPlayerClickListener.getPraiseView(iv_praise);
                }
                if (ll_more.isShown()) {
                    ll_more.setVisibility(View.GONE);
                } else {
                    // The TranslateAnimation deltas are absolute pixels: the panel starts one
                    // pixel lower and settles in place over 300 ms, and it becomes VISIBLE as the
                    // animation starts.
                    final TranslateAnimation show = new TranslateAnimation(1f, 1f, 1f, 0f);
                    show.setInterpolator(new AccelerateDecelerateInterpolator());
                    show.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                            ll_more.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    show.setDuration(300);
                    ll_more.startAnimation(show);
                }
                break;

        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }


    /**
     * 点赞、分享控件的点击回调
     */
    private static OnPlayerClickListener onPlayerClickListener;


    public interface OnPlayerClickListener {

        void praise(ImageView imageView);

        void share(ImageView imageView);

        void getPraiseView(ImageView imageView);

    }

    /**
     * The field is static, so one listener is shared by every VideoPlayer instance: the latest
     * call replaces it for all of them, and release on any instance clears it for all of them.
     */
    public void setOnPlayerClickListener(OnPlayerClickListener onClickListener) {
        this.onPlayerClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jidou_video_player_layout;
    }

    @Override
    public void release() {
        // The shared listener is dropped before the base player releases its resources.
        if (onPlayerClickListener != null) {
            onPlayerClickListener = null;
        }
        super.release();
    }

    /**
     * Left empty, so a double tap does not run the base player's double-tap handling.
     */
    @Override
    public void touchDoubleUp() {
    }


}
