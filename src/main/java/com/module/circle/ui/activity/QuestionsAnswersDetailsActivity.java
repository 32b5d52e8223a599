/*
 * Shows one question with its media and a paged list of answers, and lets the question's publisher
 * delete it. Every resume and every pull-to-refresh resets paging and requests the detail. The
 * detail callback then requests the current comment page, and the comment callback fills or
 * extends the adapter; load-more requests the next page directly. The header is built once with
 * either a photo grid or a video player, chosen by the has_video extra, and each detail result
 * fills it in. The options menu is rebuilt after each detail result and shows its item only to the
 * publisher.
 */
package com.module.circle.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.module.base.account.AccountManager;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.IOptionActionListener;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseMVPActivity;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityQuestionsanswersBinding;
import com.module.circle.databinding.HeaderAnswerDetailBinding;
import com.module.circle.entity.newbeans.QuestionAnswerCommentResponse;
import com.module.circle.entity.newbeans.QuestionAnswerDetailResponse;
import com.module.circle.entity.newbeans.QuestionAnswerResponse;
import com.module.circle.mvp.contract.QuestionAnswerDetailContract;
import com.module.circle.mvp.presenter.QuestionAnswerDetailPresenter;
import com.module.circle.ui.adapter.AnswerAdapter;
import com.module.library.glide.ImageLoader;
import com.module.library.type.PagingBean;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.TimeUtils;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.circle.WenDaTabReloadEvent;
import module.mivatra.common.ui.adapter.CommonPhotoRecyclerAdapter;
import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 功能：问答详情
 */
public class QuestionsAnswersDetailsActivity extends BaseMVPActivity<QuestionAnswerDetailContract.View, QuestionAnswerDetailPresenter, ActivityQuestionsanswersBinding> implements QuestionAnswerDetailContract.View {
    private ShareCommonUtil mShareCommonUtil = null;
    private AnswerAdapter mCommentAdapter = null;
    /**
     * Null until the first detail result arrives; the menu, the answer button and deletion all
     * read it.
     */
    private QuestionAnswerResponse.QuestionAnswerBean mDetailModel = null;
    private CommonPhotoRecyclerAdapter mPhotoAdapter = null;
    /**
     * Shared page cursor: onResume and onRefresh reset it and mark a refresh, onLoadMore advances
     * it, and requestQaCommentList reads the refresh flag to choose between replacing and
     * appending.
     */
    private PagingBean paging = null;

    /**
     * Header of the answer list, inflated once in initCommentAdapter and refilled by each detail
     * result.
     */
    private HeaderAnswerDetailBinding mHeaderBinding = null;

    /**
     * Set from the intent extras by ARouter injection in onCreate; info_id keys every presenter
     * request, and hasVideo picks the header layout and the player lifecycle handling.
     */
    public String info_id;
    public boolean hasVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * ARouter参数注入
         */
        ARouter.getInstance().inject(this);
        // Injection and paging creation run before super.onCreate, so info_id, hasVideo and paging
        // are already set if the base class builds the view during creation.
        paging = new PagingBean();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_questionsanswers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mShareCommonUtil = new ShareCommonUtil(getContext());
        initCommentAdapter();
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(mRefreshListener);
        mBinding.XMeanswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the answer screen with the question text and id; the text comes from
                // mDetailModel, which is only set once a detail result has arrived.
                ARouter.getInstance()
                        .build("/circle/questionsanswers/LetMeAnswerActivity")
                        .withString("content", mDetailModel.content)
                        .withString("info_id", info_id)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initCommentAdapter() {
        DividerItemDecoration divider = new DividerItemDecoration(this, R.drawable.shape_rv_e5_divider, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this, 0));
        mBinding.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is handed the presenter's praise model and this activity's disposable
        // container.
        mCommentAdapter = new AnswerAdapter(new ArrayList<>(), mPresenter.getMPraiseModel(), mCompositeDisposable);

        mBinding.rvAnswer.setAdapter(mCommentAdapter);

        // Inflated with the list as parent but not attached, because setHeaderView below adds it
        // to the adapter instead.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_answer_detail, mBinding.rvAnswer, false);

        // Only one of the two media views is set up: a photo grid without video, otherwise the
        // player; mPhotoAdapter is created only on the photo branch.
        if (!hasVideo) {
            /**
             * 设置多图展示
             */
            mHeaderBinding.mRecyclerFeedback.setVisibility(View.VISIBLE);
            mHeaderBinding.mVideoPlayer.setVisibility(View.GONE);

            // Three columns with 16 spacing, matching the span count of the layout manager below.
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderBinding.mRecyclerFeedback.setLayoutManager(manager);
            mHeaderBinding.mRecyclerFeedback.addItemDecoration(gridSpacingItemDecoration);
            mHeaderBinding.mRecyclerFeedback.setHasFixedSize(true);

            /**
             * 多图展示
             */
            mPhotoAdapter = CommonPhotoRecyclerAdapter.create(new ArrayList<>());
            mHeaderBinding.mRecyclerFeedback.setAdapter(mPhotoAdapter);
        } else {
            /**
             * 设置视频展示
             */
            mHeaderBinding.mVideoPlayer.setVisibility(View.VISIBLE);
            mHeaderBinding.mRecyclerFeedback.setVisibility(View.GONE);

            // Turns on the seek bar, touch seeking and both time labels of the player.
            mHeaderBinding.mVideoPlayer.isShowSeekBar(true);
            mHeaderBinding.mVideoPlayer.isCanTouchChangePosition(true);
            mHeaderBinding.mVideoPlayer.isShowTotalTime(true);
            mHeaderBinding.mVideoPlayer.isShowCurrentTime(true);

            //设置图像显示方式
            mHeaderBinding.mVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        mCommentAdapter.setHeaderView(mHeaderBinding.getRoot());
    }

    @Override
    public void requestQaResult(boolean isSuccess, QuestionAnswerDetailResponse response) {
        // The comment request is sent before the response is checked, so every detail result,
        // including an empty one, loads the current comment page; a missing body shows an error
        // toast and closes the screen.
        hideLoading();
        loadCommentList();
        if (response != null && response.data != null) {
            dealWithResultDetail(response.data);
        } else {
            AlertUtil.showShort("数据获取错误!");
            finish();
        }
    }

    private void dealWithResultDetail(QuestionAnswerResponse.QuestionAnswerBean data) {
        mDetailModel = data;
        // Rebuilds the options menu now that mDetailModel is set, so onPrepareOptionsMenu can
        // compare the publisher with the signed-in user.
        invalidateOptionsMenu();
        // publisherType 1 shows a fixed avatar, name and red name color in place of the poster's
        // own data; any other value uses username and imageUrl.
        if (mDetailModel.publisherType == 1) {
            mHeaderBinding.XUseraVatar.setImageResource(R.mipmap.official_head);
            mHeaderBinding.xName.setText("示例品牌官方");
            mHeaderBinding.xName.setTextColor(Color.parseColor("#C30F23"));
        } else {
            mHeaderBinding.xName.setText(mDetailModel.username);
            mHeaderBinding.xName.setTextColor(Color.parseColor("#303132"));
            CaptureImageLoader.displayUserCapture(mDetailModel.imageUrl, mHeaderBinding.XUseraVatar);
        }
        // timing is parsed with DATE_FORMAT_TILL into milliseconds and then shown as an
        // elapsed-time string.
        mHeaderBinding.XTimeAgo.setText(DateUtil.getDurationInString(TimeUtils.string2Millis(mDetailModel.timing, DateUtil.DATE_FORMAT_TILL)));
        mHeaderBinding.xContent.setText(mDetailModel.content);
        mHeaderBinding.XViewNum.setText(MessageFormat.format("{0}次浏览", mDetailModel.browseNum));
        mHeaderBinding.XReplyNum.setText(MessageFormat.format("{0}次回答", mDetailModel.discussNum));
        // The count starts at 0 here and is replaced by the total from the comment list callback.
        mHeaderBinding.commentsNum.setText(MessageFormat.format("(共{0}条评论)", 0));
        //处理图片
        List<UploadResultBean> infos = mDetailModel.getIllustrationInfo();

        // With no illustrations both media views are hidden, whichever one the header was set up
        // for.
        if (ObjectUtils.isEmpty(infos)) {
            mHeaderBinding.mRecyclerFeedback.setVisibility(View.GONE);
            mHeaderBinding.mVideoPlayer.setVisibility(View.GONE);
        } else {
            // illustrationTyep 1 is shown as a photo set; any other value treats the first item as
            // video and uses its URL both for the poster image and as the stream.
            if (mDetailModel.illustrationTyep == 1) {
                mHeaderBinding.mRecyclerFeedback.setVisibility(View.VISIBLE);
                List<String> litPhotoes = new ArrayList<>();
                for (UploadResultBean bean : infos) {
                    litPhotoes.add(bean.url);
                }
                // The collected URL list is shared by the adapter and the click handler, so a tap
                // previews that image at its position among all of them.
                mPhotoAdapter.setNewInstance(litPhotoes);
                mPhotoAdapter.setOnItemClickListener((adapter, view, position) ->
                        ImagePreviewActivity.startPreview(getContext(), position, litPhotoes));
            } else {
                //视频的预览
                ImageLoader.getInstance()
                        .loadImage(ImageUtil.getFullHttpUri(infos.get(0).url))
                        .into(mHeaderBinding.mVideoPlayer.posterImageView);

                // Playback starts as soon as the detail is loaded.
                mHeaderBinding.mVideoPlayer.setUp(ImageUtil.getFullHttpUri(infos.get(0).url), "", 0);
                mHeaderBinding.mVideoPlayer.startVideo();
            }
        }

    }

    @Override
    public void requestDeleteQuestion(boolean isSuccess) {
        // Only on success are the question tabs told to reload through the event bus before this
        // screen closes; a failure leaves the screen as it is.
        if (isSuccess) {
            LiveEventBus.get(WenDaTabReloadEvent.class).post(new WenDaTabReloadEvent());
            finish();
        }
    }

    @Override
    public void requestQaCommentList(boolean isSuccess, QuestionAnswerCommentResponse response) {
        // A null response puts the layout into the no-more-data state during load-more; during a
        // refresh it changes nothing.
        if (response == null) {
            if (!paging.isHeaderRefresh()) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh replaces the list with the first page. A load more appends the page and
            // puts the layout into the no-more-data state when the page is short.
            if (paging.isHeaderRefresh()) {
                mCommentAdapter.setList(response.data.list);
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                mBinding.mRefreshView.setNoMoreData(false);
            } else {
                mCommentAdapter.addData(response.data.list);
                // Example: with a page size of 10, a page of 4 items sets no-more-data, while a
                // full page of 10 keeps load-more enabled.
                if (response.data.list.size() < paging.getPageSize()) {
                    mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                }
            }
            // Both branches set the header count from the server's total, not from the number of
            // items shown.
            mHeaderBinding.commentsNum.setText(MessageFormat.format("(共{0}条评论)", response.data.total));
        }

    }

    private void loadCommentList() {
        // Requests whatever page index and size paging holds at that moment; callers set the index
        // and refresh flag first.
        mPresenter.requestQaCommentList(info_id, paging.getPageIndex(), paging.getPageSize());
    }

    private final OnRefreshLoadMoreListener mRefreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Advances the page and marks an append before requesting it; the loading indicator is
            // closed at once, without waiting for the response.
            paging.addIndex();
            paging.setIsRefresh(false);
            loadCommentList();
            refreshLayout.finishLoadMore();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh reloads the detail as well as the comments; the detail callback then
            // requests the reset comment page.
            paging.setIsRefresh(true);
            paging.initPageIndex();
            mPresenter.requestQaDetail(info_id);
            refreshLayout.finishRefresh();
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch each time; the more item (id 2) appears only when the
        // loaded question's userId is non-empty and equals the signed-in patient id.
        menu.clear();
        if (mDetailModel != null&&ObjectUtils.isNotEmpty(mDetailModel.userId)&&mDetailModel.userId.equals(AccountManager.getPatientId())) {
            menu.add(Menu.NONE, 2, Menu.NONE, R.string.more)
                    .setIcon(R.mipmap.icon_navbar_more_black)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 2 is the more item added in onPrepareOptionsMenu.
        if (item.getItemId() == 2) {
            popupDelete();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd orientation settings are static, so both are pinned to portrait on each resume and
        // pause while this screen uses video.
        if (hasVideo) {
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Each resume shows the loading view and reloads everything from the reset page, so coming
        // back from the answer screen shows fresh data.
        popLoading();
        paging.setIsRefresh(true);
        paging.initPageIndex();
        mPresenter.requestQaDetail(info_id);
    }


    /**
     * 删除问题
     */
    private void popupDelete() {
        new BottomSheetDialog.Builder()
                .addAction(1, "删除")
                .addAction(2, "取消")
                .callback(new IOptionActionListener() {
                    @Override
                    public void option(int actionCode, String actionName) {
                        // Action 1 is the delete entry; the cancel entry (2) does nothing here.
                        if (actionCode == 1) {
                            // Deletes using the signed-in patient id and the loaded question id;
                            // the outcome arrives in requestDeleteQuestion.
                            mPresenter.requestDeleteQa(AccountManager.getPatientId(), mDetailModel.id);
                        }
                    }
                })
                .build(getContext()).create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hasVideo) {
            //结束播放
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Stops and releases all players whenever the screen leaves the foreground.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases all players when video was used, then requests garbage collection and
        // finalization before the base teardown.
        if (hasVideo) {
            //结束播放
            Jzvd.releaseAllVideos();
        }
        System.gc();
        System.runFinalization();
        super.onDestroy();
    }
}
