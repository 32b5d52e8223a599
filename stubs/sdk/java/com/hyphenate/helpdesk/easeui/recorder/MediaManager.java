// Stand-in for the Hyphenate helpdesk EaseUI MediaManager: the player for voice messages.
package com.hyphenate.helpdesk.easeui.recorder;

import android.media.MediaPlayer;

public class MediaManager {
    private static MediaPlayer player;

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
