/*
 * Hosts the user's question-and-answer screen: two fragments, published questions first and
 * answers second, are paged in a ViewPager linked to a TabLayout through BasePageAdapterHelper. A
 * release button routes to the publish screen. buildTabData runs once in initView and runs again
 * whenever LiveEventBus delivers a question-publish success or a reload event. Each run creates
 * new fragment instances, and those fragments fetch their data when they resume.
 */
package com.module.mine.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityQuestionAnswerTabBinding;
import com.module.mine.question.fragment.MyAnswerFragment;
import com.module.mine.question.fragment.MyPublishQuestionFragment;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.PublishSuccessEvent;
import module.mivatra.common.eventbus.mine.MineWenDaReloadEvent;

public class QuestionAnswerTabActivity extends BaseActivity<ActivityQuestionAnswerTabBinding> {
    /**
     * Replaced by each buildTabData call, so only the helper from the latest rebuild is kept.
     */
    private BasePageAdapterHelper mTabAdapter;

    /**
     * Starts the screen with no extras, since nothing here reads intent data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QuestionAnswerTabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_question_answer_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        buildTabData();
        // 发布按鈕
        mBinding.mReleaseBtn.setOnClickListener(view ->
                ARouter.getInstance().build("/circle/AllReleaseActivity")
                        .withInt("type", 3)
                        .navigation());
    }

    @Override
    protected void initData() {

    }

    /**
     * 我的问答Tab 数据
     */
    private void buildTabData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The helper receives the titles and the fragment list together, so any fragment added or
        // moved below also needs a matching change to this resource array.
        String[] tabNames = getResources().getStringArray(R.array.question_answer_title);

        // The int passed to newInstance only goes into the fragment's "position" argument, which
        // these fragments never read back.
        fragmentList.add(MyPublishQuestionFragment.newInstance(0));
        fragmentList.add(MyAnswerFragment.newInstance(1));

        mTabAdapter = BasePageAdapterHelper.create(getSupportFragmentManager(), fragmentList, tabNames, mBinding.mViewPager, mBinding.mTabLayout);
    }

    @Override
    protected void bindEventBus() {
        LiveEventBus.get(PublishSuccessEvent.class).observe(this, event -> {
            // Only a publish event carrying the question-publish key rebuilds the tabs; other
            // publish events are ignored.
            if (event.eventKey == EventBusKey.PUBLISH_QUESTION_SUCCESS) {
                buildTabData();
            }
        });

        // Any reload event rebuilds both tabs with no condition.
        LiveEventBus.get(MineWenDaReloadEvent.class).observe(this, event -> buildTabData());
    }

}
