// Stand-in for GSYVideoPlayer's base player (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer): shows the
// subclass layout and keeps the player state (url, title, playing/paused, fullscreen); it plays nothing.
// Views it looks up in the layout by id name: back, title, fullscreen, bottom_progressbar (missing ones are
// replaced by detached views).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.io.File;

public abstract class GSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5;

    protected Context mContext;
    protected boolean mIfCurrentIsFullscreen;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;
    protected String mUrl, mTitle;
    protected boolean mCache, mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    public GSYVideoPlayer(Context context) {
        super(context);
        start(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        start(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        start(context);
    }

    private void start(Context context) {
        mContext = context;
        init(context);
        GSYVideoManager.add(this);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mBackButton = find("back", new ImageView(context));
        mTitleTextView = find("title", new TextView(context));
        mFullscreenButton = find("fullscreen", new ImageView(context));
        mBottomProgressBar = find("bottom_progressbar", new ProgressBar(context));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T fallback) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        return v != null ? (T) v : fallback;
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) startWindowFullscreen(mContext, true, true);
        else if (v == mBackButton && mIfCurrentIsFullscreen) backToNormal();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /**
     * cachePath is ignored here; the library caches into that folder.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /** Starts (or pauses) playback; without a url it reports a start error. */
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else {
            // A paused player restarts through startPlayLogic here, where the library resumes it.
            startPlayLogic();
        }
    }

    /**
     * Only the state changes: no media loads, so onPrepared, onAutoComplete and the progress
     * listener never fire, unlike the library.
     */
    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored; the library seeks back to the saved position when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public void touchDoubleUp() {
        clickStartIcon();
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Returns this same view with a flag set; the library adds a new player over the window and
     * returns that one.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    /**
     * The library looks the fullscreen player up in the window instead.
     */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mIfCurrentIsFullscreen ? this : null;
    }

    public void backToNormal() {
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    public void onBackFullscreen() {
        backToNormal();
    }

    protected boolean backFromFull(Context context) {
        if (!mIfCurrentIsFullscreen) return false;
        backToNormal();
        return true;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
