/*
 * Shows a waiting screen after a face photo is taken: three layers fade in, and if the intent's
 * "status" extra is "success", a scrolling status list steps every two seconds before the photo
 * goes to the presenter's skin test. Otherwise it shows a retry message and a button back to
 * SkinDetectMainActivity. A static Handler drives the steps, reading and writing the activity's
 * step, type and filePath fields. The presenter's result callback only shows a fixed toast and
 * closes the screen, and onDestroy drops pending messages so no step runs afterwards.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.ToastUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.SkinTestModel;
import com.bratatro.wukong.ui.skindetect.presenter.SkinTestPresenter;
import com.bratatro.wukong.ui.skindetect.widget.ScollerTextView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 肤质等待界面
 */

public class SkinDetectWaitActivity extends CoreBaseActivity<SkinTestPresenter, SkinTestModel> implements SkinConstract.SkinTestView {
    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @BindView(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @BindView(R.id.frameLayout3)
    FrameLayout frameLayout3;
    @BindView(R.id.scollerTexiView)
    ScollerTextView scollerTexiView;

    @BindView(R.id.ll_detect_result)
    LinearLayout ll_detect_result;
    @BindView(R.id.tv_status)
    TextView tv_status;

    private MyHandler handler;
    private String filePath;
    private int type;
    /**
     * The handler advances this counter; it starts at 2 to match the what value of the first
     * message sent from initView.
     */
    int step = 2;

    // Steps the scrolling status text, then submits the photo for the skin test
    private static class MyHandler extends Handler{
        /**
         * The handler holds the activity weakly, so a queued delayed message does not keep a
         * closed activity in memory.
         */
        private WeakReference<SkinDetectWaitActivity> weakReference;

        public MyHandler(SkinDetectWaitActivity waitActivity) {
            this.weakReference = new WeakReference<>(waitActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already have been collected, and then the message is dropped.
            if (weakReference.get() == null)
                return;
            SkinDetectWaitActivity activity = weakReference.get();
            if (activity.scollerTexiView != null){
                // msg.what picks the list state: what 2 arrives at 3 s, then 3, 4 and 5 follow at
                // 5 s, 7 s and 9 s.
                activity.scollerTexiView.setNext(msg.what);
            }
            // After what 5, step becomes 6, which ends the loop and submits the test about 9 s
            // after start.
            activity.step++;
            if (activity.step <= 5){
                activity.handler.sendEmptyMessageDelayed(activity.step, 2000);
            }else {
                File file = new File(activity.filePath);
                // The type is flipped before sending: 1 becomes 0, and any other value, including
                // the default 0 when no extras came, becomes 1.
                activity.type = activity.type == 1 ? 0 : 1;
                // If the photo file is missing, nothing is sent and the screen stays on the last
                // list state.
                if (file.exists()){
                    activity.mPresenter.skinTest(activity.type, file);
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener((v)->{ finish(); });
        String status = getIntent().getStringExtra("status");

        // When the intent has no extras, type and filePath keep their defaults of 0 and null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getInt("type");
            filePath = bundle.getString("filePath");
        }

        handler = new MyHandler(this);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(frameLayout1, "alpha",
                0, 0.2f, 0.5f, 1);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(frameLayout2, "alpha",
                0, 0.3f, 0.7f, 1);

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(frameLayout3, "alpha",
                0, 0.4f, 0.6f, 0.8f, 1);

        // The fades run in the order 1, 2, 3, and setDuration applies to each child, so the whole
        // set takes about three seconds.
        set.play(objectAnimator2).before(objectAnimator3).after(objectAnimator1);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // All three alphas are zeroed at the start so that layers 2 and 3 stay hidden
                // until their own animator begins.
                super.onAnimationStart(animation);
                frameLayout1.setAlpha(0);
                frameLayout2.setAlpha(0);
                frameLayout3.setAlpha(0);
            }
        });
        set.start();

        // This picks between the stepping progress list and the retry message with its button.
        if (status.equals("success")){
            ll_detect_result.setVisibility(View.GONE);
            scollerTexiView.setVisibility(View.VISIBLE);
            // The first step waits 3000 ms, and handleMessage spaces the later ones 2000 ms apart.
            handler.sendEmptyMessageDelayed(2, 3000);
        }else {
            ll_detect_result.setVisibility(View.VISIBLE);
            scollerTexiView.setVisibility(View.GONE);
            tv_status.setText("未能识别到脸部，再试试");
        }

    }

    @OnClick(R.id.btn)
    public void click(View view){
        switch (view.getId()){
            case R.id.btn:
                // This returns to the start screen for a new photo and closes this screen so it
                // does not stay in the back stack.
                startActivity(new Intent(mContext, SkinDetectMainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_detect_wait_legacy_layout;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void result(CoreDataResponse<Integer> result) {
        ToastUtils.showToast(this, "客服暂不可用");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message and callback of this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
