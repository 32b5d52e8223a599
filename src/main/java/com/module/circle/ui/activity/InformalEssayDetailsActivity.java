/*
 * Shows one essay in a header above a paged comment list, and handles commenting, replying and
 * liking. initView reads the extras, sizes the banner, and wires the adapters, the shared comment
 * popup and load-more. initData requests the detail and the first comment page. The presenter's
 * callbacks fill the header, append or replace comments, and reload from the first page after any
 * comment is posted or deleted. mDetail stays null until the detail arrives, and liking is ignored
 * until then.
 */
package com.module.circle.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityInformalessaydetailsBinding;
import com.module.circle.databinding.HeaderEssayDetailBinding;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.entity.newbeans.InformalDetailsBean;
import com.module.circle.mvp.contract.EssayDetailContract;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.mvp.presenter.EssayDetailPresenter;
import com.module.circle.popup.CustomCommentsBottomPopup;
import com.module.circle.ui.adapter.EssaysCommentsAdapter;
import com.module.circle.ui.adapter.InformalEssayDetailsBannerAdapter;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.type.PagingBean;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;
import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 随笔详情: the essay (pictures as a banner, or its video), its comments and replies, commenting and
 * liking. Extras: id, item (list position), has_video, image_width, image_height, info_type.
 */
public class InformalEssayDetailsActivity extends BaseMVPActivity<EssayDetailContract.EssayDetailView, EssayDetailPresenter, ActivityInformalessaydetailsBinding>
        implements EssayDetailContract.EssayDetailView {

    /**
     * Essay id, sent with every detail, comment and like request.
     */
    private String id;
    /**
     * Position of the essay in the list that opened this screen, sent back with like updates; -1
     * when the extra is missing.
     */
    private int item;
    /**
     * Chooses between the banner and the video player, both before and after the detail loads.
     */
    private boolean hasVideo;
    private HeaderEssayDetailBinding mHeaderBinding;
    private EssaysCommentsAdapter mCommentAdapter;
    private InformalEssayDetailsBannerAdapter mBannerAdapter;
    private CustomCommentsBottomPopup mCommentPopup;
    /**
     * The loaded detail; praise() changes its praise and praiseNum in place after a successful
     * request.
     */
    private InformalDetailsBean.DataBean mDetail;
    /**
     * Page state of the comment list; the page index advances only when a load-more page arrives.
     */
    private final PagingBean paging = new PagingBean();
    private final CollectActionModule mCollectModel = new CollectActionModule();

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_informalessaydetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        item = getIntent().getIntExtra("item", -1);
        hasVideo = getIntent().getBooleanExtra("has_video", false);
        setTitle("随笔详情");
        mBinding.mCommentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated against the comment RecyclerView without attaching, then handed
        // to the adapter as its header view.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_essay_detail, mBinding.mCommentRecycler, false);
        // The banner keeps the first picture's aspect ratio.
        int width = Math.max(1, getIntent().getIntExtra("image_width", 100));
        int height = getIntent().getIntExtra("image_height", 100);
        ViewGroup.LayoutParams params = mHeaderBinding.mBannerView.getLayoutParams();
        // Example: a screen 1080 px wide and a 800×600 picture give 1080 × 600 / 800 = 810 px.
        // Integer division drops any remainder.
        params.height = getResources().getDisplayMetrics().widthPixels * height / width;
        // Visibility is set from the extra before the detail arrives; loadEssayDetailSuccess hides
        // both views if the essay has no illustrations.
        mHeaderBinding.mBannerView.setVisibility(hasVideo ? View.GONE : View.VISIBLE);
        mHeaderBinding.mVideoPlayer.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        mBannerAdapter = InformalEssayDetailsBannerAdapter.create(new ArrayList<>());
        mHeaderBinding.mBannerView.setAdapter(mBannerAdapter);

        mCommentAdapter = EssaysCommentsAdapter.create();
        mCommentAdapter.setHeaderView(mHeaderBinding.getRoot());
        mBinding.mCommentRecycler.setAdapter(mCommentAdapter);
        mCommentPopup = new CustomCommentsBottomPopup(this);
        // Applies the XPopup settings to the shared popup so its keyboard opens when it is shown;
        // the popup is kept in mCommentPopup for later use.
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(mCommentPopup);
        // Replying to a comment (replyType 1) or to one of its replies (replyType 2), as FragmentHot does.
        mCommentAdapter.initCommentListener((bean, position, childBean, childPosition, moreCommentType) -> showCommentPopup(
                "回复 " + (childBean == null ? bean.nickName : childBean.replierName),
                content -> mPresenter.loadEssayCommentReply(1, childBean == null ? 1 : 2, content, bean, childBean)));
        // Top-level comments go to postComment with the essay id; success reloads the list.
        mHeaderBinding.tvComment.setOnClickListener(v -> showCommentPopup("说点什么吧", content -> mPresenter.postComment(id, content)));
        mBinding.XLikeNum.setOnClickListener(v -> praise());
        // Only load-more is used; the first page and full reloads come from reloadComments.
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(layout -> {
            paging.setIsRefresh(false);
            // Requests the page after the current index. The index is only advanced in
            // loadCommentSuccess, so a failed page is asked for again on the next pull.
            mPresenter.loadEssayComment(id, paging.getPageIndex() + 1, paging.getPageSize());
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadEssayDetail(id);
        reloadComments();
    }

    /**
     * Starts the comment list over from the first page; the reply arrives in loadCommentSuccess as
     * a header refresh.
     */
    private void reloadComments() {
        paging.setIsRefresh(true);
        paging.initPageIndex();
        // Re-enables load-more after an earlier page reported no more data.
        mBinding.mRefreshView.resetNoMoreData();
        mPresenter.loadEssayComment(id, paging.getPageIndex(), paging.getPageSize());
    }

    /**
     * Opens the shared popup for either a comment or a reply. Each call replaces the popup's
     * listener, so the latest target receives the text.
     */
    private void showCommentPopup(String hint, CustomCommentsBottomPopup.OnClickListener listener) {
        // checkLogin returning false ends the call without showing the popup.
        if (!checkLogin()) {
            return;
        }
        mCommentPopup.setOnClickListener((CustomCommentsBottomPopup.OnClickListener) content -> {
            // Empty input is dropped here, so the callers never send a blank comment.
            if (!ObjectUtils.isEmpty(content)) {
                listener.onClick(content);
            }
        });
        mCommentPopup.show();
        mCommentPopup.resetEditText();
        mCommentPopup.setHint(hint);
    }

    /** Likes or unlikes the essay; the count and the list row change once the server agrees. */
    private void praise() {
        if (mDetail == null || !checkLogin()) {
            return;
        }
        // Captures the state before the request so the callback flips it the right way. Example:
        // praise 1 and praiseNum 5 become praise 0 and praiseNum 4.
        final boolean liked = mDetail.praise == 1;
        CollectActionModule.PraiseResult result = isSuccess -> {
            // On failure nothing changes, so the count only moves once the server accepts the
            // request.
            if (isSuccess) {
                mDetail.praise = liked ? 0 : 1;
                mDetail.praiseNum += liked ? -1 : 1;
                showPraise();
                // Tells the list screen to update row item with the new count.
                LiveEventBus.get(CircleUpdateItemEvent.class).post(new CircleUpdateItemEvent("随笔", item, mDetail.praiseNum));
            }
        };
        if (liked) {
            mCollectModel.cancelPraise(CollectActionModule.PRAISE_ESSAY, id, AccountManager.getPatientId(), mCompositeDisposable, result);
        } else {
            mCollectModel.insertPraise(CollectActionModule.PRAISE_ESSAY, id, AccountManager.getPatientId(), mCompositeDisposable, result);
        }
    }

    private void showPraise() {
        // The selected state follows praise, so the like button shows liked only when praise is 1.
        mBinding.XLikeNum.setText(String.valueOf(mDetail.praiseNum));
        mBinding.XLikeNum.setSelected(mDetail.praise == 1);
    }

    @Override
    public void loadEssayDetailSuccess(InformalDetailsBean data) {
        // A reply with no data leaves the header empty and keeps mDetail null, so liking stays
        // ignored.
        if (data == null || data.data == null) {
            return;
        }
        mDetail = data.data;
        CaptureImageLoader.displayUserCapture(mDetail.headPortrait, mHeaderBinding.MIvImg);
        mHeaderBinding.XName.setText(mDetail.userName);
        // createTime is read as epoch-based milliseconds in a string and shown as a duration from
        // now.
        mHeaderBinding.XToTimeAgo.setText(DateUtil.getDurationInString(Long.parseLong(mDetail.createTime)));
        mHeaderBinding.XViewNum.setText(MessageFormat.format("{0}次浏览", mDetail.browseNum));
        mHeaderBinding.XContent.setText(mDetail.content);
        // Shows the loaded like state; this is the first time the like count is set.
        showPraise();
        List<UploadResultBean> infos = mDetail.getIllustrationInfo();
        // Without illustrations both media views are hidden, whatever has_video said.
        if (ObjectUtils.isEmpty(infos)) {
            mHeaderBinding.mBannerView.setVisibility(View.GONE);
            mHeaderBinding.mVideoPlayer.setVisibility(View.GONE);
        } else if (hasVideo) {
            // For a video essay only the first illustration is used, as the video address.
            String url = ImageUtil.getFullHttpUri(infos.get(0).url);
            mHeaderBinding.mVideoPlayer.setUp(url, "", 0);
        } else {
            List<String> urls = new ArrayList<>();
            for (UploadResultBean bean : infos) {
                urls.add(ImageUtil.getFullHttpUri(bean.url));
            }
            // For a picture essay every illustration becomes a full address, in order, for the
            // banner.
            mBannerAdapter.updateBannerData(urls);
        }
    }

    @Override
    public void loadCommentSuccess(InformalCommentsDetailsData data) {
        if (data == null || data.data == null) {
            return;
        }
        // A header refresh replaces the list and keeps the index from initPageIndex. A load-more
        // page advances the index and then appends.
        if (paging.isHeaderRefresh()) {
            mCommentAdapter.setList(data.data.list);
        } else {
            paging.addIndex();
            mCommentAdapter.addData(data.data.list);
        }
        // A null hasNextPage counts as no next page, which disables load-more until reloadComments
        // resets it.
        if (!Boolean.TRUE.equals(data.data.hasNextPage)) {
            mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
        } else {
            mBinding.mRefreshView.finishLoadMore();
        }
        // The header count uses the server's total, not the number of rows loaded.
        mHeaderBinding.commentsNum.setText(MessageFormat.format("(共{0}条评论)", data.data.total));
    }

    @Override
    public void loadCommentListError(String msg) {
        // Stops the spinner only; the page index is unchanged, so the same page is requested next
        // time.
        mBinding.mRefreshView.finishLoadMore();
    }

    @Override
    public void postCreateCommentReplySuccess(BaseResponse baseResponse) {
        // Every successful post or delete reloads from the first page instead of patching the list
        // in place.
        reloadComments();
    }

    @Override
    public void postCreateCommentSuccess(BaseResponse baseResponse) {
        reloadComments();
    }

    @Override
    public void deleteCommentReplySuccess(BaseResponse response) {
        reloadComments();
    }

    @Override
    public void deleteCommentSuccess(BaseResponse response) {
        reloadComments();
    }

    @Override
    public void deleteEssayResult(boolean isSuccess) {
        // A failed delete leaves the screen open.
        if (isSuccess) {
            finish();
        }
    }
}
