/*
 * An abstract UMShareListener whose four callbacks all do nothing, so a subclass overrides only
 * the share events it wants to handle.
 */
package com.bratatro.wukong.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareCallback implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

}
