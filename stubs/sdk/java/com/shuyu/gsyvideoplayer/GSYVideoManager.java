// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the live players to leave fullscreen and release them.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class GSYVideoManager {
    private static final Map<GSYVideoPlayer, Boolean> PLAYERS = Collections.synchronizedMap(new WeakHashMap<>());

    public static void add(GSYVideoPlayer player) {
        PLAYERS.put(player, Boolean.TRUE);
    }

    /** Leaves fullscreen if a player of this screen is in it; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        for (GSYVideoPlayer p : PLAYERS.keySet().toArray(new GSYVideoPlayer[0])) {
            if (p.getContext() == context && p.isIfCurrentIsFullscreen()) {
                p.backToNormal();
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        for (GSYVideoPlayer p : PLAYERS.keySet().toArray(new GSYVideoPlayer[0])) p.release();
    }
}
