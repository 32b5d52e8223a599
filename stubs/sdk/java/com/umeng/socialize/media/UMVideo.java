// Stand-in for UMeng share's UMVideo: a video link to share (shared like a web link).
package com.umeng.socialize.media;

public class UMVideo extends UMWeb {
    public UMVideo(String url) {
        super(url);
    }
}
