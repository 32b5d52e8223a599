/*
 * Plays a short pop on an ImageView: X and Y scale run together through 0.8, 1, 1.15 and back to 1
 * over 200 ms. The picture switches to selectedImage as soon as the set starts, so the new image
 * is the one that pops.
 */
package com.bratatro.wukong.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class AnimUtils {

    public static void praiseAnim(final ImageView image, final int selectedImage) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(image, "scaleX", 0.8f, 1f, 1.15f, 1f);
        animatorX.setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(image, "scaleY", 0.8f, 1f, 1.15f, 1f);
        animatorY.setDuration(200);

        AnimatorSet set = new AnimatorSet();
        // Both animators sit in one set and share one interpolator, so the two axes stay in step
        // and the image grows evenly.
        set.play(animatorX).with(animatorY);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                image.setImageResource(selectedImage);
            }
        });
        set.start();
    }

}
