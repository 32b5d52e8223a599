/*
 * Loads topic and notes pages for one screen and runs one-shot enter animations on list item
 * views. Each load subscribes to an observable from mModel, hands the subscription to mRxManager,
 * and forwards to mView either the bean, when its code is 0, or an error message. The animation
 * methods keep separate state for a vertical and a horizontal list. An item animates only when its
 * position is past the last animated one, and once any animation in a direction finishes, that
 * direction stops animating for the life of the presenter.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.BaiTaiBean;
import com.bratatro.wukong.ui.baitai.model.TopicBean;

public class DouQuanMainPresenter extends BaiTaiContract.DouQuanMainPresenter {
    /**
     * Starts at -1 so that position 0 counts as new on the first call.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set to true by the first vertical animation that finishes; from then on runEnterAnimation
     * returns at once.
     */
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    /**
     * Horizontal counterpart of lastAnimatedPosition, kept apart so the two lists never block each
     * other.
     */
    private int lastHorizontalAnimatedPosition = -1;
    private boolean animationsHorizontalLocked = false;
    private boolean delayEnterHorizontalAnimation = true;

    @Override
    public void getTopicData(int page) {
        mRxManager.add(mModel.getTopicData(page)
                .subscribe(new BaseSubscriber<TopicBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(TopicBean bean) {
                        super.onNext(bean);
                        // A code of 0 means success; any other code shows the server's message
                        // instead of the data.
                        if (bean.getCode() == 0) {
                            mView.topicData(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getNotesData(int page) {
        mRxManager.add(mModel.getNotesData(page)
                .subscribe(new BaseSubscriber<BaiTaiBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaiTaiBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            mView.getNotesData(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    public void runEnterAnimation(View view, int position){
        if (animationsLocked) return;
        // Positions at or below the last animated one are skipped, so scrolling back does not
        // replay the effect.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The view starts 1000 pixels below its place and fully transparent, then slides and
            // fades in over 250 ms. While delayEnterAnimation is true, the start is staggered by
            // 20 ms per position, so position 5 waits 100 ms.
            view.setTranslationY(1000);
            view.setAlpha(0);

            view.animate()
                    .translationY(0)
                    .alpha(1)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(250)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Any animation that ends locks the whole vertical list, not just this
                            // view.
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }

    public void runEnterHorizontalAnimation(View view, int position){
        if (animationsHorizontalLocked) return;
        if (position > lastHorizontalAnimatedPosition) {
            lastHorizontalAnimatedPosition = position;
            // Same scheme as the vertical case, but the view slides in from 1000 pixels to the
            // right.
            view.setTranslationX(1000);
            view.setAlpha(0);

            view.animate()
                    .translationX(0)
                    .alpha(1)
                    .setStartDelay(delayEnterHorizontalAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(250)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsHorizontalLocked = true;
                        }
                    })
                    .start();
        }
    }
}
