/*
 * Presents three paged list fragments (publish, comment, like) as tabs over a view pager and tab
 * layout. initView builds the tabs and wires the release button to a publishing screen by router
 * path. bindEventBus then listens for publish-success and reload events, and rebuilds the whole
 * tab set when one of them arrives.
 */
package com.module.mine.essays;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityEssaysTabBinding;
import com.module.mine.essays.fragment.MyCommentFragment;
import com.module.mine.essays.fragment.MyLikeFragment;
import com.module.mine.essays.fragment.MyPublishFragment;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.PublishSuccessEvent;
import module.mivatra.common.eventbus.mine.MineEssayReloadEvent;

public class EssaysTabActivity extends BaseActivity<ActivityEssaysTabBinding> {

    /**
     * Holds the helper returned by the latest buildTabData call; each rebuild replaces it.
     */
    private BasePageAdapterHelper mTabAdapter = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EssaysTabActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_essays_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        buildTabData();
        // Opens the release screen by route path, with extras type 1 and themeType 0.
        mBinding.ivRelease.setOnClickListener(view -> ARouter.getInstance()
                .build("/circle/AllReleaseActivity")
                .withInt("type", 1)
                .withInt("themeType",0)
                .navigation());
    }

    /**
     * Creates new fragment instances on every call. Their positions 0, 1 and 2 match their list
     * order, and they go to the adapter helper with the essays_title strings in the same order,
     * bound to the pager and tabs.
     */
    private void buildTabData() {
        List<Fragment> fragments = new ArrayList<>();
        String[] s = getResources().getStringArray(R.array.essays_title);
        MyPublishFragment publish = MyPublishFragment.newInstance(0);
        fragments.add(publish);
        MyCommentFragment comment = MyCommentFragment.newInstance(1);
        fragments.add(comment);
        MyLikeFragment like = MyLikeFragment.newInstance(2);
        fragments.add(like);
        mTabAdapter = BasePageAdapterHelper.create(getSupportFragmentManager(),
                fragments,
                s,
                mBinding.mViewPager,
                mBinding.mTabLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEventBus() {
        // Both observers are bound to this activity's lifecycle. Publish events with any other key
        // are ignored.
        LiveEventBus.get(PublishSuccessEvent.class).observe(this, event -> {
            if (event.eventKey == EventBusKey.PUBLISH_ESSAY_SUCCESS
                    || event.eventKey == EventBusKey.PUBLISH_TOPIC_SUCCESS) {
                buildTabData();
            }
        });
        LiveEventBus.get(MineEssayReloadEvent.class).observe(this, event -> {
            buildTabData();
        });

    }

}
