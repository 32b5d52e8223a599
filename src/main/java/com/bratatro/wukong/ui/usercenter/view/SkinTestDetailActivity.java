/*
 * Shows one skin-test report. The id from the launching Intent goes to the presenter, and
 * getSkinTestDetail passes the returned data to setData. setData fills the text and image views,
 * starts MyHandler's count-up of the score and the needle rotation, and builds one descriptive
 * line and one animated score label per symptom. click opens progress dialogs for colour, age and
 * pH, or the chat screen. The handler holds the activity weakly, and its pending messages are
 * removed in onDestroy.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.custom.RoundBackgroundColorSpan;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.SkinTestDetailBean;
import com.bratatro.wukong.ui.usercenter.model.SkinTestDetailModel;
import com.bratatro.wukong.ui.usercenter.presenter.SkinTestDetailPresenter;
import com.bratatro.wukong.ui.usercenter.widget.MyFrameLayout;
import com.bratatro.wukong.ui.usercenter.widget.SkinTestReportProgressDialog;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SkinTestDetailActivity extends CoreBaseActivity<SkinTestDetailPresenter, SkinTestDetailModel> implements UserCenter.SkinTestDetailView {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.fl_label)
    MyFrameLayout fl_label;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.tv_test_date)
    TextView tv_test_date;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_skin)
    TextView tv_skin;

    @BindView(R.id.tv_skin_color)
    TextView tv_skin_color;

    @BindView(R.id.tv_skin_age)
    TextView tv_skin_age;

    @BindView(R.id.tv_ph_value)
    TextView tv_ph_value;

    @BindView(R.id.iv_sex_bg)
    ImageView iv_sex_bg;
    @BindView(R.id.btn_know)
    Button btn_know;


    /**
     * Final score from the report, read by MyHandler as the count-up limit. score is the value
     * currently shown and starts at 0.
     */
    int target = 0;
    int score;
    /**
     * End angle of the needle; fromDegress is never assigned, so the rotation starts at 0 degrees.
     */
    int targetDegress;
    int fromDegress;
    /**
     * True until the first handler message starts the needle animation, so that animation runs
     * once.
     */
    private boolean start = true;
    private int skin_age;
    private double skin_ph;
    private MyHandler handler;

    private SkinTestDetailBean.DataBean data;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        headBar.setRightImageClickListener(v -> ShareUtils.getInstance().shareLink(SkinTestDetailActivity.this, "照妖镜，欲知你的颜值详情，请（慎）戳",
                "是真材实料，还是遮掩？不服，就来照一下", "https://api.example/share/skin.html", R.drawable.icon_share_banana));

        // A missing extra gives id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        handler = new MyHandler(this);
        // The loading dialog is closed in getSkinTestDetail or showError.
        showDialog();
        mPresenter.getSkinTestDetail(id);
        if (Utils.isOldUserType()){
            btn_know.setVisibility(View.GONE);
        }else {
            btn_know.setVisibility(View.VISIBLE);
        }

    }


    @OnClick(R.id.btn_know)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_skin_color://肤色
                SkinTestReportProgressDialog dialog = new SkinTestReportProgressDialog(this);
                dialog.show();
                // Six colour labels over a maximum of 60, so each recognised colour moves the
                // progress by 10, e.g. the third label gives 30. An unrecognised colour still sets
                // the text but leaves the progress unchanged.
                dialog.setMaxProgress(60);
                dialog.addView(new String[]{"粉嫩", "白瓷", "自然", "小麦", "暗沉", "黝黑"});
//                1，粉嫩；2，白瓷；3自然；4，小麦；5，暗沉；6，黝黑（最深）
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getColor())) {
                        dialog.setContent(data.getColor());
                        switch (data.getColor()) {
                            case "粉嫩":
                                dialog.setProgress(10);
                                break;
                            case "白瓷":
                                dialog.setProgress(20);

                                break;
                            case "自然":
                                dialog.setProgress(30);
                                break;
                            case "小麦":
                                dialog.setProgress(40);
                                break;
                            case "暗沉":
                                dialog.setProgress(50);

                                break;
                            case "黝黑":
                                dialog.setProgress(60);
                                break;
                        }
                    }
                }

                break;

            case R.id.ll_skin_age://肌龄
                SkinTestReportProgressDialog skinAgeDialog = new SkinTestReportProgressDialog(this);
                skinAgeDialog.show();
                // Age is used directly as progress on a 0–50 scale matching the labels 10 to 50,
                // e.g. an age of 25 gives progress 25.
                skinAgeDialog.addView(new String[]{"10", "20", "30", "40", "50"});
                skinAgeDialog.setMaxProgress(50);
                skinAgeDialog.setProgress(skin_age);
                skinAgeDialog.setContent(skin_age + "");
                break;

            case R.id.ll_ph:
                SkinTestReportProgressDialog phDialog = new SkinTestReportProgressDialog(this);

                phDialog.show();
                String phTexts[] = new String[]{"4.0", "5.0", "6.0", "7.0", "8.0", "9.0", "10.0"};

                phDialog.addView(phTexts);
                phDialog.setMaxProgress(70);
                // Maps pH to the 0–70 scale as pH×10−30, so the label 4.0 sits at 10 and 10.0 at
                // 70. For example, a pH of 5.0 gives 50−30 = 20.
                phDialog.setProgress((data.getPhValue() * 10) - 30);
                phDialog.setContent(data.getPhValue() + "");
                break;

            case R.id.btn_know:
                ChatUtils.toChatActivity(this, NormalChatActivity.class, false);


        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_test_detail_legacy_layout;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void getSkinTestDetail(SkinTestDetailBean bean) {
        // Closes the loading dialog opened in initView before drawing the report.
        dialogDismiss();
        setData(bean.getData());
    }

    //    动态添加标签
    private void setLabelAnimatioin(List<String> labels) {

        // The new labels are added first; the loop then animates every child of fl_label.
        addChildView(labels);

        int childCount = fl_label.getChildCount();
        Random random = new Random(); // 创建随机数生成对象
        for (int i = 0; i < childCount; i++) {
            // num is 0.0 to 0.9 in steps of 0.1, so each label fades and scales in over 1000–1900
            // ms and the labels appear at different times. For example, nextInt returning 3 gives
            // 1300 ms.
            float num = random.nextInt(10) / (float) 10;
            TextView textView = (TextView) fl_label.getChildAt(i);
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            long duration = (long) (1000 * (num + 1));
            alphaAnimation.setDuration(duration);
            // float fromX, float toX, float fromY, float toY,float pivotX, float pivotY
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(duration);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            // Keeps the final fully visible, full-size state after the animation ends instead of
            // snapping back.
            animationSet.setFillAfter(true);
            textView.startAnimation(animationSet);
        }
    }

    private void addChildView(List<String> labels) {
        for (int i = 0; i < labels.size(); i++) {
            TextView btn = new TextView(mContext);
            btn.setText(labels.get(i));
            btn.setBackgroundResource(R.drawable.fff_shape);
            btn.setTextSize(14);
            btn.setTextColor(getResources().getColor(R.color.color_3c));
            btn.setPadding(DisplayUtils.dp2px(mContext, 5), DisplayUtils.dp2px(mContext, 3), DisplayUtils.dp2px(mContext, 5), DisplayUtils.dp2px(mContext, 3));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Added with wrap-content params and no gravity or margins; the same list is then
            // animated by setLabelAnimatioin.
            fl_label.addView(btn, params);

        }
    }


    private void setData(SkinTestDetailBean.DataBean data) {
        this.data = data;
        // Loads the report image through Glide with a circular transform into iv_sex_bg.
        Glide.with(this).load(data.getImageUrl()).transform(new GlideCircleTransform(this))
                .into(iv_sex_bg);

        // Date, a space, then the weekday text from Utils.num2week, which takes the week number as
        // a string.
        tv_test_date.setText(data.getCreateTime() + " " + Utils.num2week(data.getWeek() + ""));
        tv_skin_color.setText(data.getColor());
        skin_age = data.getSkinAge();
        skin_ph = data.getPhValue();
        tv_skin_age.setText(skin_age + "");
        tv_ph_value.setText(skin_ph + "");
        target = data.getScore();

        // The float division maps a 0–100 score onto a 0–180 degree sweep, e.g. 75 → 0.75 × 180 =
        // 135 degrees. Integer division 75/100 would give 0.
        targetDegress = (int) (target / 100f * 180);


        // Starts the handler loop, which shows the score count-up and starts the needle;
        // targetDegress must be set before this line.
        handler.sendEmptyMessage(0);

        List<SkinTestDetailBean.DataBean.ListBean> detailList = data.getList();
        List<String> content = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        List<String> scoreLabels = new ArrayList<>();


        // Null entries are skipped. An entry with symptomsType 2 sets tv_skin, and if several
        // exist the last one wins. Every other entry adds its name, its content and a "name
        // -score分" label, which keeps content and labels at equal indexes for addContent.
        for (int i = 0; i < detailList.size(); i++) {
            if (detailList.get(i) == null) {
                continue;
            }
            if (detailList.get(i).getSymptomsType() == 2) {//脸上没有缺陷的时候,symptomsType=2
                tv_skin.setText(detailList.get(i).getName());
            } else {
                content.add(detailList.get(i).getName());

                labels.add(detailList.get(i).getContent());
                scoreLabels.add(detailList.get(i).getName() + " -" + detailList.get(i).getScore() + "分");
            }


        }

        addContent(content, labels);
        //        动态添加标签
        setLabelAnimatioin(scoreLabels);
    }

    //动态添加view
    private void addContent(List<String> content, List<String> labels) {
        for (int i = 0; i < content.size(); i++) {
            // content and labels always have equal size because setData fills them together. The
            // span covers the name and the first of the four separating spaces, giving the name a
            // rounded highlight.
            SpannableString spannableString = new SpannableString(content.get(i) + "    " + labels.get(i));
            //注意.+1是因为多加了个空格
            spannableString.setSpan(new RoundBackgroundColorSpan(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color)), 0, content.get(i).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            textView.append(spannableString);
            textView.setTextColor(getResources().getColor(R.color.color_333));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtils.dp2px(mContext, 15);
            layoutParams.rightMargin = DisplayUtils.dp2px(mContext, 15);
            layoutParams.topMargin = DisplayUtils.dp2px(mContext, 10);
            // Adds 1.1 px of extra spacing and multiplies line height by 1.2 for wrapped lines.
            textView.setLineSpacing(1.1F, 1.2f);
            ll_container.addView(textView, layoutParams);

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share helper used by the header's right button before the activity is torn
        // down.
        ShareUtils.getInstance().destroy();
        super.onDestroy();
        if (handler != null) {
            // Drops pending score ticks so none run after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Runs the score count-up on the main thread. The WeakReference lets the activity be collected
     * while delayed messages are still queued.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SkinTestDetailActivity> weakReference;

        public MyHandler(SkinTestDetailActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops without doing anything once the activity has been collected.
            if (weakReference.get() == null) {
                return;
            }
            SkinTestDetailActivity act = weakReference.get();

            // t and s are the tens and units digits of the target, e.g. 73 gives t=7 and s=3.
            int t = act.target / 10;
            int s = act.target % 10;
            // Shows the value before stepping it, so the first message displays 0 and the last
            // displays exactly the target.
            act.tv_score.setText(act.score + "");
            if (act.score < act.target) {

                // There are 2t + s steps in all (2t steps of 5, then s steps of 1), so each delay
                // is 1500/(2t+s) ms and the count lasts about as long as the 1500 ms needle. For
                // example, a target of 73 gives 17 delays of about 88 ms. A target of 0 schedules
                // nothing, so the zero divisor is never used.
                act.handler.sendEmptyMessageDelayed(0, (long) (1500 / (t * 2.0 + s)));
            }

            // Only the first message starts the rotation, which pivots on the arrow's right edge
            // at its vertical centre.
            if (act.start) {
                RotateAnimation rotateAnimation = new RotateAnimation(act.fromDegress, act.targetDegress,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1500);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                rotateAnimation.setFillAfter(true);//如果不添加该属性，则当动画执行结束之后，imageview就会回到原来的位置
                act.iv_arrow.startAnimation(rotateAnimation);
                act.start = false;
            }
            // Steps by 5 up to the tens boundary of the target, then by 1. For example, a target
            // of 73 goes 65→70, then 70→71→72→73.
            if (act.score < t * 10) {
                act.score += 5;
            } else
                act.score += 1;

        }
    }
}
