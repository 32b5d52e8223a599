/*
 * Waiting screen shown after a capture, driven by the "status" extra. With a status, three layers
 * fade in and a scrolling text steps through messages 2 to 5. After the last step, a customer
 * service chat opens with that status. Without a status, a not-recognised message and a retry
 * button are shown instead. MyHandler drives the steps through the shared count field, and
 * onDestroy clears its queue.
 */
package com.module.home.ui.face;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivitySkinDetectWaitLayoutBinding;

import java.lang.ref.WeakReference;

import module.mivatra.common.type.KeFuCommonHelper;

public class SkinDetectWaitActivity extends BaseActivity<ActivitySkinDetectWaitLayoutBinding> {
    private MyHandler handler;
    private String status;
    /**
     * Next step number; it starts at 2 to match the first delayed message, whose what is 2.
     */
    int count = 2;
    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_skin_detect_wait_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        status = getIntent().getStringExtra("status");
        handler = new MyHandler(this);


        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBinding.frameLayout1,
                "alpha", 0.0f, 0.2f, 0.5f, 1.0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mBinding.frameLayout2,
                "alpha", 0.0f, 0.3f, 0.7f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mBinding.frameLayout3,
                "alpha", 0.0f, 0.4f, 0.6f, 0.8f, 1.0f);


        // anim1 plays first, then anim3, then anim2, so frameLayout1, frameLayout2 and
        // frameLayout3 fade in one after another for 1000 ms each.
        animatorSet.play(anim3).before(anim2).after(anim1);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // All three layers are reset to transparent at the start, so layers whose
                // animation has not begun stay hidden until their turn.
                mBinding.frameLayout1.setAlpha(0.0f);
                mBinding.frameLayout2.setAlpha(0.0f);
                mBinding.frameLayout3.setAlpha(0.0f);
            }
        });
        animatorSet.start();

        if(status != null){
            mBinding.llDetectResult.setVisibility(View.GONE);
            mBinding.scollerTexiView.setVisibility(View.VISIBLE);
            // The first step arrives after 3 seconds, with what set to 2.
            handler.sendEmptyMessageDelayed(2, 3000);
        }else {
            mBinding.llDetectResult.setVisibility(View.VISIBLE);
            mBinding.scollerTexiView.setVisibility(View.GONE);
            mBinding.tvStatus.setText("未能识别到脸部，再试试");
        }
        // Retry reopens the selection screen and finishes this one, so the back stack does not
        // grow with each attempt.
        mBinding.btn.setOnClickListener( v-> {
            // 重新测肤
            startActivity(new Intent(this, FaceTestSelectActivity.class));
            finish();
        });
    }

    @Override
    protected void onDestroy() {

        // Removing every queued message stops the remaining steps and the chat launch once this
        // screen is destroyed.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    private static class MyHandler extends Handler {
        /**
         * Weak so that delayed messages still in the queue do not keep a finished activity alive.
         */
        private WeakReference<SkinDetectWaitActivity> weakReference;

        public MyHandler(SkinDetectWaitActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(weakReference.get() == null){
                return;
            }

            SkinDetectWaitActivity activity = weakReference.get();
            if(activity.mBinding.scollerTexiView != null){
                activity.mBinding.scollerTexiView.setNext(msg.what);
            }

            // Trace: message 2 shows step 2, count becomes 3, and message 3 is queued for 2
            // seconds later. Message 4 raises count to 5 and queues message 5. Message 5 raises
            // count to 6, which is over 5, so the chat opens about 9 seconds after the screen
            // starts.
            activity.count++;
            if(activity.count <= 5){
                activity.handler.sendEmptyMessageDelayed(activity.count, 2000);
            }else {
                KeFuCommonHelper.openSkinKeFuChat(activity, KeFuCommonHelper.SKIN_FACE, activity.status, true);
            }

        }
    }
}
