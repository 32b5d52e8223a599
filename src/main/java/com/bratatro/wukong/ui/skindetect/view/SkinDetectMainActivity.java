/*
 * Entry screen for skin detection. initView wires up the header, asks the presenter to initialise
 * its library with this activity, and starts the entry animation. The two detect choices call
 * openCamera with 0 for another person and 1 for oneself. After a network check, openCamera
 * requests camera, storage and audio permissions and hands the presenter the type to start the
 * detect screen. The history icon and the header's right text both open SkinTestHistoryActivity.
 * Leaving through the header's back image or the system back key goes through finishActivity.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.DetectResult;
import com.bratatro.wukong.ui.skindetect.model.SkinModel;
import com.bratatro.wukong.ui.skindetect.presenter.SkinPresenter;
import com.bratatro.wukong.ui.usercenter.view.SkinTestHistoryActivity;
import com.bratatro.wukong.utils.PermissionUtils;

/**
 * 皮肤检测入口
 */

public class SkinDetectMainActivity extends CoreBaseActivity<SkinPresenter, SkinModel> implements SkinConstract.SkinView {

    @BindView(R.id.btn_myself)
    Button         btn_myself;
    @BindView(R.id.head_bar)
    HeadBar        headBar;
    @BindView(R.id.tv_other)
    TextView cv_other;


    @BindView(R.id.iv_image1)
    ImageView iv_image1;

    @BindView(R.id.iv_image2)
    ImageView iv_image2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_detect_main_layout;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void result(DetectResult result) {

    }

    @Override
    public Context getContext() {
        return null;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finishActivity());
        headBar.setRightTextClickListener(v ->
                startActivity(new Intent(mContext, SkinTestHistoryActivity.class)));
        mPresenter.initLib(this);
        doAnimator();
    }

    /**
     * Sets result code 17 for the caller before finishing. The zero animation ids passed after
     * finish turn off the exit transition.
     */
    private void finishActivity(){
        setResult(17);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 自己检测 / 其他人检测 / 检测历史
     */
    @OnClick({R.id.btn_myself, R.id.iv_skin_history, R.id.tv_other})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_other:
                openCamera(0);
                break;
            case R.id.btn_myself:
                openCamera(1);
                break;
            case R.id.iv_skin_history:
                startActivity(new Intent(mContext, SkinTestHistoryActivity.class));
                break;

        }
    }

    public void openCamera(int type) {
        // netMobile comes from the base class, and -1 is treated as no connection. In that case
        // only a toast is shown, with no permission request and no detect screen.
        if (netMobile == -1){
             showToast("网络连接错误，请检查您的网络连接");
             return;
        }
        // The lambda captures the type passed in and hands it unchanged to startDetectActivity
        // whenever the permission helper invokes it.
        PermissionUtils.Instance.permissionUtils.requestPermission(this,
                () -> mPresenter.startDetectActivity(this, type),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);

    }
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * 开启执行动画
     */
    private void doAnimator() {
        // Waiting for a global layout pass makes getTop return laid-out positions. The listener
        // removes itself so the animation runs once and not on every later layout.
        iv_image1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimatorSet animatorSet = new AnimatorSet();

                ObjectAnimator animator1 = getObjectAnimator(iv_image1, 280);
                animator1.addListener(new AnimatorListener(iv_image1));

                ObjectAnimator animator2 = getObjectAnimator(iv_image2, 200);
                animator2.addListener(new AnimatorListener(iv_image2));

                ObjectAnimator animator3 = getObjectAnimator(btn_myself, 150);
                animator3.addListener(new AnimatorListener(btn_myself));

                ObjectAnimator animator4 = getObjectAnimator(cv_other, 100);
                animator4.addListener(new AnimatorListener(cv_other));
                // The four views arrive one after another, taking 280, 200, 150 and 100 ms, which
                // is 730 ms in all.
                animatorSet.playSequentially(animator1, animator2, animator3, animator4);
                animatorSet.start();
                iv_image1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    /**
     * Slides the view up from below to its laid-out place. It starts with translationY equal to
     * screenHeight minus its top and ends at 0. For example, if screenHeight is 1920 and top is
     * 600, the view starts 1320 lower, at 1920, which is the bottom edge.
     */
    private ObjectAnimator getObjectAnimator(View target, int time) {
        float top = target.getTop();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", screenHeight - top, 0);
        objectAnimator.setDuration(time);
        return objectAnimator;

    }

   /**
    * Makes its view visible as that view's own animation begins, so a view hidden in the layout
    * appears only when its slide starts. The other callbacks do nothing.
    */
   static class AnimatorListener implements Animator.AnimatorListener{
        private View view;

       public AnimatorListener(View view) {
           this.view = view;
       }

       @Override
        public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
