/*
 * Shows the list of topics in a RecyclerView and lets the user follow or unfollow each one. Every
 * resume shows the loading layout and asks the presenter for topics, and the reply in
 * requestTopicResult replaces the adapter's rows. The follow button flips the topic's collect flag
 * through the presenter's collect model, updates the row and posts TopicCollectEvent, but only on
 * success. A row tap either returns the topic to the caller in pick mode or opens the topic
 * details route. isSelectTopic must be injected in initView before the adapter is built, because
 * the adapter is given its value at creation.
 */
package com.module.circle.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityAlltopicBinding;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.circle.mvp.contract.CircleTabFragmentContract;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.mvp.presenter.CircleTabFragmentPresenter;
import com.module.circle.ui.adapter.AllCircleTopicAdapter;
import com.module.ui.recycler.Item.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.circle.TopicCollectEvent;

/**
 * 标签选择
 */
public class AllTopicActivity extends BaseMVPActivity<CircleTabFragmentContract.View, CircleTabFragmentPresenter,ActivityAlltopicBinding> implements CircleTabFragmentContract.View {

    private AllCircleTopicAdapter mTopicAdapter=null;

    /**
     * Filled from the "isSelectTopic" extra; true puts the screen in pick mode, where a row tap
     * returns a result instead of opening details.
     */
    public boolean isSelectTopic;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_alltopic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before createTopicAdapter below, which receives isSelectTopic as a plain
        // boolean, so a later injection would not reach the adapter.
        ARouter.getInstance().inject(getContext());

        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setSmoothScrollbarEnabled(true);

        mBinding.rvTopiclist.setLayoutManager(mlayoutManager);
        DividerItemDecoration mdividerItemDecoration;
        mdividerItemDecoration = new DividerItemDecoration(
                this, R.drawable.shape_rv_f9_divider,
                LinearLayoutManager.VERTICAL, 0);
        mBinding.rvTopiclist.addItemDecoration(mdividerItemDecoration);
        mBinding.rvTopiclist.setHasFixedSize(true);
        mBinding.rvTopiclist.setNestedScrollingEnabled(false);
        // The adapter starts empty, and rows only arrive from requestTopicResult after the request
        // made in onResume.
        mTopicAdapter=AllCircleTopicAdapter.createTopicAdapter(new ArrayList<>(),isSelectTopic);
        mBinding.rvTopiclist.setAdapter(mTopicAdapter);

        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The refresh event is posted only after the server reports that the follow or
            // unfollow request succeeded.
            if(view.getId()==R.id.tv_follow){//关注话题
                TopicListBean mListBean=mTopicAdapter.getItem(position);
                // collect 0 means not followed, and any other value is treated as followed, so the
                // tap sends a cancel request.
                if(mListBean.collect==0){
                    mPresenter.getMCollectActionModel().addCollect(CollectActionModule.COLLECT_TOPIC,mListBean.id, AccountManager.getPatientId(), mCompositeDisposable, isSuccess -> {
                        if(isSuccess){
                            mListBean.collect=1;
                            // The bean is changed in place, so notifying just this position is
                            // enough to redraw its follow button.
                            mTopicAdapter.notifyItemChanged(position);
                            //通知动态列表刷新
                            LiveEventBus.get(TopicCollectEvent.class).post(new TopicCollectEvent());
                        }
                    });
                }else{
                    mPresenter.getMCollectActionModel().cancelCollect(CollectActionModule.COLLECT_TOPIC,mListBean.id,AccountManager.getPatientId(),mCompositeDisposable, isSuccess -> {
                        if(isSuccess){
                            mListBean.collect=0;
                            mTopicAdapter.notifyItemChanged(position);
                            //通知动态列表刷新
                            LiveEventBus.get(TopicCollectEvent.class).post(new TopicCollectEvent());
                        }
                    });
                }
            }
        });

        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicListBean mListBean=mTopicAdapter.getItem(position);
            if(isSelectTopic){ //选择标签
                Intent intent = new Intent();
                intent.putExtra("topic", mListBean.title);
                //添加标签id
                intent.putExtra("id", mListBean.id);
                // The caller reads the title from "topic" and the topic id from "id", and finish
                // then hands control back to it.
                setResult(RESULT_OK, intent);
                finish();
            }else{//点击标签
                // Browse mode passes the topic id as the "id" string extra to the details route.
                ARouter.getInstance().build("/circle/topic/TopicDetailsActivity")
                        .withString("id", mTopicAdapter.getItem(position).id)
                        .navigation();
            }
        });

        bindStatusView(mBinding.rvTopiclist);
    }

    /**
     * 话题数据请求结果
     * @param isSuccess
     * @param topicModel
     */
    @Override
    public void requestTopicResult(boolean isSuccess, List<TopicListBean> topicModel) {
        // Only a null list shows the empty layout; an empty non-null list still shows the success
        // layout with no rows.
        if(topicModel!=null){
            mTopicAdapter.setList(topicModel);
            getStatusView().showSuccessLayout();
        }else {
            mTopicAdapter.setList(new ArrayList<>());
            getStatusView().showEmptyLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so coming back from topic details
        // reloads follow states; the loading layout stays until requestTopicResult switches it.
        getStatusView().showLoadingLayout();
        mPresenter.asyncRequestTopicData(AccountManager.getPatientId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
