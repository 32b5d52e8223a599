/*
 * Shows the details of one skin test. onCreate injects the intent extras. initView decides from
 * "from" whether the chat button is shown. initData requests the record for the current patient
 * and id, and updateUi fills the screen from the response. updateUi sets the summary texts and
 * turns the score arrow. It splits the symptom list into one headline and the remaining entries,
 * which addContent turns into text rows and setLabelAnimatioin turns into fading, growing labels.
 */
package com.module.home.ui.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivitySkinTestDetailLayoutBinding;
import com.module.home.entity.FaceTestDetailsBean;
import com.module.home.widget.GlideCircleTransform;
import com.module.home.widget.RoundBackgroundColorSpan;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import module.mivatra.common.type.KeFuCommonHelper;
import module.mivatra.common.utils.UIUtils;

public class SkinTestDetailsActivity extends BaseActivity<ActivitySkinTestDetailLayoutBinding> {

    /**
     * Both fields are public because the ARouter injector writes them directly.
     */
    public String id;
    public int from;

    /**
     * from defaults to 0, so any launch without a "from" extra, including start(), counts as
     * FROM_CHAT and hides the chat button.
     */
    private static final int FROM_CHAT = 0;
    private static final int FROM_OTHER = FROM_CHAT + 1;

    /**
     * Puts only "id" in the intent, so the opened screen never shows the chat button.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SkinTestDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so id and from are already set before any setup in
        // the base onCreate can read them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_skin_test_detail_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The button is visible only when from equals 1.
        ViewUtil.setVisibility(mBinding.btnKnow, from == FROM_OTHER);
        // Opens the skin chat for the face category, tied to this test's id.
        mBinding.btnKnow.setOnClickListener(v ->
                KeFuCommonHelper.openSkinKeFuChat(SkinTestDetailsActivity.this,
                        KeFuCommonHelper.SKIN_FACE, id, false)
        );

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("id", id);
        // Sends a GET with the patient id and test id, maps the body to FaceTestDetailsBean and
        // ties the subscription to mCompositeDisposable.
        RxRestClient.builder().url("mivatra-api/api/skinTest/details").params(params).build()
                .get().compose(JRxCompose.obj(FaceTestDetailsBean.class)).safeSubscribe(new BaseDisposableResponseObserver<FaceTestDetailsBean>(mCompositeDisposable) {
            @Override
            public void onSuccess(FaceTestDetailsBean faceTestDetailsBean) {
                updateUi(faceTestDetailsBean.data);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    /**
     * Expects non-null data with a non-null list. Each call adds more rows and labels to the
     * containers and does not remove the ones already there.
     */
    private void updateUi(FaceTestDetailsBean.DataBean dataBean) {
        Glide.with(this).load(dataBean.imageUrl).transform(new GlideCircleTransform()).into(mBinding.ivSexBg);
        mBinding.tvTestDate.setText(dataBean.createTime + " " + num2week(dataBean.week));
        // Appending "" turns numeric values into text, because an int passed to setText would be
        // read as a string resource id.
        mBinding.tvSkinColor.setText(dataBean.color + "");
        mBinding.tvSkinAge.setText(dataBean.skinAge + "");
        mBinding.tvPhValue.setText(dataBean.phValue + "");
        int score = dataBean.score;
        mBinding.tvScore.setText(score + "");
        // The sweep is score/100 of a half turn, pivoting on the arrow's right edge at mid-height.
        // For example, 75 gives 135 degrees and 100 gives 180 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0, (int) ((score / 100.0f) * (180)), Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Keeps the arrow at its final angle once the animation ends.
        rotateAnimation.setFillAfter(true);
        mBinding.ivArrow.startAnimation(rotateAnimation);

        List<FaceTestDetailsBean.DataBean.ListBean> list = dataBean.list;
        List<String> listName = new ArrayList<>();//名字
        List<String> listContent = new ArrayList<>();//内容
        List<String> listLabel = new ArrayList<>();//标签
        // Null entries are skipped. An entry of symptomsType 2 sets the headline, and a later one
        // overwrites an earlier one. Every other entry adds one item to each of the three lists,
        // so their indices stay aligned.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (list.get(i).symptomsType == 2) {
                    mBinding.tvSkin.setText(list.get(i).name);
                } else {
                    listName.add(list.get(i).name);
                    listContent.add(list.get(i).content);
                    // The label reads as the name, then " -", then the score and the points
                    // suffix.
                    listLabel.add(list.get(i).name + " -" + list.get(i).score + "分");
                }
            }
        }
        addContent(listName, listContent);
        setLabelAnimatioin(listLabel);
    }

    /**
     * Both lists must be the same length, with matching entries at each index.
     */
    private void addContent(List<String> listName, List<String> listContent) {
        for (int i = 0; i < listName.size(); i++) {
            SpannableString ss = new SpannableString(listName.get(i) + "    " + listContent.get(i));
            // The span covers the name plus one of the four separating spaces. A name of length 3
            // colours characters 0 to 3.
            ss.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#327ff1"), Color.parseColor("#327ff1")), 0, listName.get(i).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.append(ss);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = UIUtils.dip2px(15);
            layoutParams.rightMargin = UIUtils.dip2px(15);
            layoutParams.topMargin = UIUtils.dip2px(10);
            textView.setLineSpacing(1.1f, 1.2f);
            mBinding.llContainer.addView(textView, layoutParams);
        }
    }

    /**
     * Animates every child of flLabel, not only the labels just added. Each one fades in and grows
     * from its centre over a random 1000 to 1900 ms, because v is 0.0 to 0.9 in steps of 0.1.
     */
    private void setLabelAnimatioin(List<String> listLabel) {
        addChildView(listLabel);
        int label_count = mBinding.flLabel.getChildCount();
        Random random = new Random();
        for (int index = 0; index < label_count; index++) {
            float v = random.nextInt(10) / 10.0f;
            TextView child = (TextView) mBinding.flLabel.getChildAt(index);
            // Passing true makes both animations share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration((long) (1000 * (1 + v)));
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setDuration((long) (1000 * (1 + v)));
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            // Keeps each label fully shown and at full size after its animation ends.
            animationSet.setFillAfter(true);
            child.startAnimation(animationSet);
        }
    }

    /**
     * With default FrameLayout parameters and no gravity or margins, each label sits at the
     * top-start corner of flLabel.
     */
    private void addChildView(List<String> listLabel) {
        for (int i = 0; i < listLabel.size(); i++) {
            TextView tv1 = new TextView(mContext);
            tv1.setText(listLabel.get(i));
            tv1.setBackgroundResource(R.drawable.fff_shape);
            tv1.setTextSize(14);
            tv1.setTextColor(Color.parseColor("#3c3c3c"));
            tv1.setPadding(UIUtils.dip2px(5), UIUtils.dip2px(3), UIUtils.dip2px(5), UIUtils.dip2px(3));
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBinding.flLabel.addView(tv1, lp2);
        }

    }

    /**
     * "1" to "6" map to the names for Monday to Saturday. Any other string, such as "7" or "0",
     * keeps the Sunday name the method starts with.
     */
    public String num2week(String num) {
        String time = "星期日";
        switch (num) {
            case "2":
                time = "星期二";
                break;
            case "3":
                time = "星期三";
                break;
            case "4":
                time = "星期四";
                break;
            case "5":
                time = "星期五";
                break;
            case "6":
                time = "星期六";
                break;
            case "1":
                time = "星期一";
                break;
            default:
                break;
        }
        return time;
    }


}
