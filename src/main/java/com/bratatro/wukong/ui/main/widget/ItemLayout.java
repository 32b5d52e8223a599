/*
 * Shows a short vertical stack of notice rows, each an inflated item_layout filled from a
 * DanmuBean.DataBean with a circular avatar and two text lines. init adds a row and slides the
 * whole stack up into place. createBottomView adds a hidden row at the bottom and runs doAnim,
 * which fades the new row in and the top row out, shifts the stack up by 43dp, and drops the top
 * row when it ends. The end listener and isAnimatorFinish() share the isAnimatorFinish flag so
 * that each step removes the top row once, whichever of them runs first.
 */
package com.bratatro.wukong.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.model.DanmuBean;

public class ItemLayout extends LinearLayout{

    /**
     * False from the start of each doAnim run until the top row has been removed, either by
     * onAnimationEnd or by an earlier isAnimatorFinish() call; it starts out false.
     */
    private boolean isAnimatorFinish;

    public ItemLayout(Context context) {
        this(context,null);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows stack top to bottom, so the animations treat child 0 as the oldest row and the last
        // child as the newest.
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP);
    }


    public void init(DanmuBean.DataBean danBean) {
        // Inflated with a null parent, so the row's 8dp bottom margin has to come from the
        // LayoutParams passed to addView below.
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_layout,null);
        ImageView iv_dan = (ImageView) view.findViewById(R.id.iv_dan);
        TextView tv_dan_title = (TextView) view.findViewById(R.id.tv_dan_title);
        TextView tv_dan_content = (TextView) view.findViewById(R.id.tv_dan_content);
       setDan(danBean,iv_dan,tv_dan_title,tv_dan_content);
        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DisplayUtils.dp2px(getContext(),8);
        addView(view,params);
        // Runs right after addView so that the new row is the last child, which initAnim fades in.
        initAnim();
    }

    public void createBottomView(DanmuBean.DataBean danBean) {
        if (danBean!=null) {
            View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_layout,null);
            ImageView iv_dan = (ImageView) view.findViewById(R.id.iv_dan);
            TextView tv_dan_title = (TextView) view.findViewById(R.id.tv_dan_title);
            TextView tv_dan_content = (TextView) view.findViewById(R.id.tv_dan_content);
            setDan(danBean,iv_dan,tv_dan_title,tv_dan_content);
            LinearLayout.LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DisplayUtils.dp2px(getContext(),8);
            // Kept GONE so it takes no space until doAnim's start callback makes it visible.
            view.setVisibility(GONE);
            addView(view,params);
        }
        // Runs even when danBean is null; the stack then still shifts and loses its top row
        // without getting a new one.
        doAnim();
    }

    private void doAnim() {
        int childCount = getChildCount();
        if (childCount == 0) return;
        final View lastView = getChildAt(childCount - 1);
        View firstView = getChildAt(0);
        // Opacities are reset on each step: the oldest row goes to 0.6 and the second to 0.8,
        // while the newest is animated from 0.1 up to 0.7.
        firstView.setAlpha(0.6f);
        if (childCount > 1) {
            getChildAt(1).setAlpha(0.8f);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lastView, "alpha", 0.1f, 0.35f, 0.7f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(firstView, "alpha", 0.6f, 0.3f, 0f);
        // The stack moves up one 43dp step, from -43dp*(3-n) to -43dp*(4-n), where n is the child
        // count including the hidden row; for n = 3 that is 0 to -43dp, and for n = 2 it is -43dp
        // to -86dp.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", -DisplayUtils.dp2px(getContext(),43) * (3 - childCount), -DisplayUtils.dp2px(getContext(),43) * (4 - childCount));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, alpha2, translationY);
        set.setDuration(1000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Reveals the GONE row added by createBottomView and marks this step as not yet
                // finished.
                lastView.setVisibility(View.VISIBLE);
                isAnimatorFinish = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Skips the removal if isAnimatorFinish() already dropped the top row during this
                // step, so a single step does not remove two rows.
                if (!isAnimatorFinish && getChildAt(0)!=null) {
                    removeViewAt(0);
                }
                isAnimatorFinish = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }


    //初始化上下移动的动画
    private void initAnim() {
        int childCount = getChildCount();
        if (childCount == 0) return;
        View lastView = getChildAt(childCount - 1);
        View firstView = getChildAt(0);
        firstView.setAlpha(0.6f);
        if (childCount > 1) {
            getChildAt(1).setAlpha(0.8f);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lastView, "alpha", 0.1f, 0.35f, 0.7f);
        // Slides the stack from 43dp below its resting place up to 0; unlike doAnim, no row is
        // removed afterwards.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", DisplayUtils.dp2px(getContext(),43), 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, translationY);
        set.setDuration(1000);
        set.start();
    }

    private void setDan(DanmuBean.DataBean danBean, ImageView iv_dan, TextView tv_dan_title, TextView tv_dan_content) {
        Glide.with(getContext())
                .load(danBean.getHeadImgUrl())
                .placeholder(R.mipmap.icon_kefu_default2)
                .error(R.mipmap.icon_kefu_default2)
                .transform(new GlideCircleTransform(getContext()))
                .into(iv_dan);
        // The parts are joined with no separator, and a null getter result shows up as the text
        // null through Java string concatenation.
        tv_dan_title.setText(danBean.getName() +danBean.getType()+ danBean.getItemName());
        tv_dan_content.setText(danBean.getShopName()+danBean.getTime());
    }

    /**
     * Lets a caller carry out the pending top-row removal before the animation ends, after which
     * the flag stops onAnimationEnd from removing another row. While the flag is false, including
     * before any animation has run, this call removes row 0.
     */
    public void isAnimatorFinish() {
        if(!isAnimatorFinish){
            if (getChildAt(0)!=null) {
                removeViewAt(0);
            }
            isAnimatorFinish = true;
        }
    }
}
