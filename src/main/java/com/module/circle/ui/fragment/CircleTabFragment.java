/*
 * Runs the circle home screen: a horizontal strip of topics with per-item collect toggles above a
 * four-page ViewPager of child fragments, plus a floating release button. The pager listener
 * writes the visible page into mPosition, which the refresh listener, the release click and
 * onSaveInstanceState all read. Pull-to-refresh on the outer layout is forwarded to the page at
 * mPosition through CircleTabAdapter, and child pages call enableRefreshLoad and onRefreshFinish
 * back on this fragment. Topic data is requested in onResume while isLoaded is false, and a
 * TopicCollectEvent clears that flag. Event-bus messages finish refresh or load-more and pass
 * publish-success notices on to the tab adapter.
 */
package com.module.circle.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentCircleBinding;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.circle.mvp.contract.CircleTabFragmentContract;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.mvp.presenter.CircleTabFragmentPresenter;
import com.module.circle.popup.CustomReleaseBottomPopup;
import com.module.circle.ui.adapter.CircleTabAdapter;
import com.module.circle.ui.adapter.CircleTopicAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.PublishSuccessEvent;
import module.mivatra.common.eventbus.RefreshLoadMoreEvent;
import module.mivatra.common.eventbus.circle.TopicCollectEvent;

public class CircleTabFragment extends BaseMVPFragment<CircleTabFragmentContract.View, CircleTabFragmentPresenter, FragmentCircleBinding>
        implements CircleTabFragmentContract.View, View.OnClickListener {

    public static final int LOAD_NO_MORE = 1, LOAD_HAS_MORE = 2;
    //话题标签
    private CircleTopicAdapter mTopicAdapter = null;
    //滑动页
    private CircleTabAdapter mTabPageAdapter = null;
    //当前tab
    private int mPosition;
    //发布内容弹窗
    private CustomReleaseBottomPopup mReleasePopup;
    /**
     * While false, each onResume requests the topic strip again; the TopicCollectEvent observer
     * resets it to false.
     */
    private boolean isLoaded;//是否加载过数据了


    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // A null saved state means a fresh start, so an empty Bundle makes getInt fall back to tab
        // 0.
        Bundle bundle = mSavedInstanceState != null ? mSavedInstanceState : new Bundle();
        // Reads the index that onSaveInstanceState writes under the same key.
        mPosition = bundle.getInt("current_position", 0);
    }

    @Override
    protected void onBindView(Bundle bundle, View view) {
        // mTopicAdapter must exist before initListener registers its click handlers on it.
        initTopRecycler();
        buildTabFragment();
        // One popup instance is reused for every release click; asCustom attaches it with no
        // dimmed background and with the soft keyboard opened automatically.
        mReleasePopup = new CustomReleaseBottomPopup(mContext);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasShadowBg(false) // 去掉半透明背景
                .autoOpenSoftInput(true)
                .asCustom(mReleasePopup);
    }


    /**
     * 初始化话题
     */
    private void initTopRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mBinding.recyclerview.setLayoutManager(manager);
        mBinding.recyclerview.setHasFixedSize(true);
        // Nested scrolling is off, so scrolls inside the strip are not passed up to the enclosing
        // refresh layout.
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // Only pull-to-refresh is used on the outer layout; load-more is left to child pages such
        // as FragmentCase, which have their own refresh view.
        mBinding.XSmartRefreshLayout.setEnableLoadMore(false);
        mBinding.XSmartRefreshLayout.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // Starts empty; requestTopicResult fills it once the presenter answers.
        mTopicAdapter = CircleTopicAdapter.createTopicAdapter(new ArrayList<>());
        mBinding.recyclerview.setAdapter(mTopicAdapter);
    }

    @Override
    protected void initListener() {
        mBinding.tvAlltopic.setOnClickListener(this);
        mBinding.ivReleasecontent.setOnClickListener(this);
        mBinding.rlvSearch.setOnClickListener(this);

        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TopicListBean bean = mTopicAdapter.getItem(position);
            // A collect value of 0 means not collected, so the tap adds a collection, and any
            // other value cancels it. The bean and row change only when the callback reports
            // success, so a failed call leaves the row as it was.
            if (bean.collect == 0) {
                mPresenter.getMCollectActionModel().addCollect(CollectActionModule.COLLECT_TOPIC, bean.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                    if (success) {
                        bean.collect = 1;
                        mTopicAdapter.notifyItemChanged(position);
                    }
                });
            } else {
                mPresenter.getMCollectActionModel().cancelCollect(CollectActionModule.COLLECT_TOPIC, bean.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                    if (success) {
                        bean.collect = 0;
                        mTopicAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicListBean itemBean = mTopicAdapter.getItem(position);
            // The topic id is the only extra the details route receives.
            ARouter.getInstance().build("/circle/topic/TopicDetailsActivity")
                    .withString("id", itemBean.id)
                    .navigation();
        });
    }


    /**
     * -------------------创建滑动Tab页------------------------
     */
    private void buildTabFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // The indices 0 to 3 follow the tab order; the release button logic treats pages 0 and 1
        // as the ones that accept new posts.
        fragments.add(FragmentEssays.newInstance(0, ""));
        fragments.add(FragmentWenDa.newInstance(1, ""));
        fragments.add(FragmentCase.newInstance(2, ""));
        fragments.add(FragmentWiki.newInstance(3, ""));
        // The returned adapter links the pager with the tab layout, and it is the path through
        // which onRefresh and the publish events reach a page.
        mTabPageAdapter = CircleTabAdapter.create(getChildFragmentManager(), fragments, mBinding.mViewPager, mBinding.mTabLayout);
        mBinding.mTabLayout.setFocusable(true);
        mBinding.mTabLayout.setFocusableInTouchMode(true);
        mBinding.mTabLayout.requestFocus();
        mBinding.mViewPager.addOnPageChangeListener(mPagerChangeListener);
    }

    //滑动时 发布按钮缩放显隐 监听
    private final ViewPager.OnPageChangeListener mPagerChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled reports the left-hand page of a drag, so during a drag from page 1
            // toward page 2, mPosition stays 1.
            mPosition = position;

            // Example: on page 0, or resting exactly on page 1 at offset 0 px, a hidden button is
            // made visible and scaled in. A drag from page 1 past 300 px scales it out. Offsets
            // from 1 to 300 px change nothing, and on pages 2 and 3 neither branch runs, so the
            // button keeps its last state.
            if (position == 0 || (position == 1 && positionOffsetPixels == 0)) {
                // The GONE check keeps the scale-in from restarting on every scroll frame.
                if (mBinding.ivReleasecontent.getVisibility() == View.GONE) {
                    mBinding.ivReleasecontent.setVisibility(View.VISIBLE);
                    scaleAniShow(mBinding.ivReleasecontent);
                }
            } else if (position == 1 && positionOffsetPixels > 300) {
                if (mBinding.ivReleasecontent.getVisibility() == android.view.View.VISIBLE) {
                    scaleAniHide(mBinding.ivReleasecontent);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.module.base.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The presenter answers through requestTopicResult.
        if (!isLoaded) {
            mPresenter.asyncRequestTopicData(AccountManager.getPatientId());
        }
    }

    //请求到话题item数据
    @Override
    public void requestTopicResult(boolean isSuccess, List<TopicListBean> data) {
        // On failure the whole header is hidden rather than left showing an empty strip, and the
        // adapter keeps its previous list.
        if (isSuccess) {
            mBinding.llTopicHeader.setVisibility(View.VISIBLE);
            mTopicAdapter.setList(data);
        } else {
            mBinding.llTopicHeader.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlv_search) {
            ARouter.getInstance().build("/circle/search/SearchActivity").navigation();
        }else if (view.getId() == R.id.tv_alltopic) {
            //全部
            ARouter.getInstance().build("/circle/topic/AllTopicActivity").navigation();
        } else if (view.getId() == R.id.iv_releasecontent) {
            // The popup opens only on the first two pages and only when checkLogin from the base
            // class passes.
            if ((mPosition == 0 || mPosition == 1) && checkLogin()) {
                //弹出底部选择弹窗
                mReleasePopup.show();
                // The listener is set again on each click and replaces the previous one. The popup
                // is dismissed before routing, and the chosen type is passed on with themeType 0.
                mReleasePopup.setOnClickListener(((popupView, type) -> {
                    popupView.dismiss();
                    //随笔、提问弹窗
                    ARouter.getInstance().build("/circle/AllReleaseActivity")
                            .withInt("type", type)
                            .withInt("themeType", 0)
                            .navigation();
                }));
            }
        }
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh goes to the page at mPosition. With no adapter or page, the spinner is
            // stopped at once; otherwise a page such as FragmentCase ends it through
            // onRefreshFinish when its data arrives.
            if (mTabPageAdapter != null && mTabPageAdapter.getItem(mPosition) != null) {
                mTabPageAdapter.refreshView(mPosition);
            } else {
                mBinding.XSmartRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };


    /**
     * Child pages call this; FragmentCase turns pull-to-refresh off while its first page loads and
     * back on once a result arrives.
     */
    public void enableRefreshLoad(boolean isEnable) {
        mBinding.XSmartRefreshLayout.setEnableRefresh(isEnable);
    }

    public void onRefreshFinish() {
        mBinding.XSmartRefreshLayout.finishRefresh();
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Bundle mBundle = bundle != null ? bundle : new Bundle();
        // The key matches the one read in onCreate.
        mBundle.putInt("current_position", mPosition);
    }


    /**
     * Each subscription uses this fragment as its lifecycle owner, so LiveEventBus delivers events
     * only while the fragment's lifecycle is active.
     */
    @Override
    protected void bindEventBus() {
        //收藏时 更新话题是否关注
        LiveEventBus.get(TopicCollectEvent.class)
                .observe(this, topicCollectEvent -> isLoaded = false);

        // For a load-more event, eventValue is cast to Boolean as a no-more-data flag, which
        // matches the value FragmentCase's posRefreshtEvent posts.
        LiveEventBus.get(RefreshLoadMoreEvent.class).observe(this, eventBus -> {
            if (eventBus.eventKey == EventBusKey.REFRESH_FINISH_EVENT) {
                //刷新
                initData();
                mBinding.XSmartRefreshLayout.finishRefresh();
            } else if (eventBus.eventKey == EventBusKey.LOAD_MORE_FINISH_EVENT) {
                //加载更多
                if ((Boolean) eventBus.eventValue) {
                    mBinding.XSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.XSmartRefreshLayout.finishLoadMore();
                }
            }
        });
        /**
         * 收到发布成功通知
         */
        LiveEventBus.get(PublishSuccessEvent.class).observe(this, eventBus -> {
            // Essay and question publishes go to separate adapter methods, and any other event key
            // falls through both checks with no effect.
            if (eventBus.eventKey == EventBusKey.PUBLISH_ESSAY_SUCCESS) {
                if (mTabPageAdapter != null) {
                    Log.e("TAG", "--CircleFragment 收到发布成功通知--");
                    mTabPageAdapter.publishEssaySuccess();
                }
            }
            if (eventBus.eventKey == EventBusKey.PUBLISH_QUESTION_SUCCESS) {
                if (mTabPageAdapter != null) {
                    Log.e("TAG", "--CircleFragment 收到发布成功通知--");
                    mTabPageAdapter.publishQuestionSuccess();
                }
            }
        });


    }


    private void initData() {
    }


    private void scaleAniShow(ImageView releaseContent) {
        // Scales from 0 to 1 around the view's centre over 100 ms.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        releaseContent.startAnimation(animation);
    }


    private void scaleAniHide(ImageView releaseContent) {
        // Mirrors scaleAniShow but shrinks from 1 to 0 around the centre over 100 ms.
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        releaseContent.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view stays VISIBLE during the shrink and becomes GONE only here; that GONE
                // state is what lets the show branch in the pager listener run again.
                releaseContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void initNetData(Bundle bundle) {
    }

}
