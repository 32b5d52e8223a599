/*
 * Base header for the refresh layout whose pull and reset callbacks do nothing, so subclasses
 * override only what they need. onFinish reports the end of the finish animation at once, so the
 * layout does not wait on it.
 */
package com.bratatro.wukong.ui.main.widget;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public abstract class PullToRefreshHeaderView implements IHeaderView {

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onFinish(final OnAnimEndListener animEndListener) {
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {

    }
}
