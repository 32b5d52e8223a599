// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects the options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url, title;
    private boolean cache, looping;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;

    // Touch, rotation and animation options: the stand-in player has no gestures or animations.
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { this.cache = cache; return this; }
    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack c) { callBack = c; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { progressListener = l; return this; }

    /**
     * Applies only the url, cache flag, title, looping and the three listeners; the library's
     * build also passes the touch, rotation, lock and animation flags on to the player.
     */
    public void build(GSYVideoPlayer player) {
        player.setUp(url, cache, title);
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
        player.setGSYVideoProgressListener(progressListener);
    }
}
