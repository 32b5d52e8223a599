/*
 * Shows the user's replies to comments as a paged list, and loads the first page only once the
 * fragment's view exists and the fragment is visible. initUI and setUserVisibleHint set two flags
 * and both call lazyLoad, which shows a progress dialog and requests page 1. Later pages come from
 * the list's load-more callback. Every request goes through queryData, which replaces or extends
 * the adapter's data according to the shared isRefresh flag. Each row opens one of two detail
 * screens, chosen by the item's type.
 */
package com.bratatro.wukong.ui.main.view.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseFragment;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.main.model.CommentListBean;
import com.bratatro.wukong.ui.main.view.CommentDetailActivity;
import com.bratatro.wukong.ui.main.view.ReplyDetailActivity;
import com.bratatro.wukong.utils.Utils;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;

    private boolean isUIVisible;//UI是否显示
    private boolean isViewCreated;//界面是否已创建完成
    /**
     * Decides in onNext whether a successful response replaces the list or is appended to it. It
     * starts true so that the first load from lazyLoad, which never sets this flag, replaces the
     * data.
     */
    private boolean isRefresh = true;

    @Override
    protected void initUI(View contentView, @Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // Both flags must be set. initUI and setUserVisibleHint both call lazyLoad, so the load
        // starts from whichever of them happens last.
        if (!isViewCreated || !isUIVisible) {
            return;
        }

        showDialog();
        queryData(1);
        // Clearing both flags means the page loads once per view creation. Later visibility
        // changes do not trigger another load until initUI runs again.
        isViewCreated = false;
        isUIVisible = false;
    }

    @Override
    protected void initData() {
        EmptyView view = new EmptyView(getActivity(), R.mipmap.icon_comment_empty, "与人互动，心自徜徉");
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), new BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder>(R.layout.comment_frag_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListBean.DataBean item) {
                //头像
                Glide.with(mContext).load(item.getHeadImg()).placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.iv_icon));
                //回复人
                helper.setText(R.id.tv_replier, item.getReplierName());
                //回复内容
                helper.setText(R.id.tv_reply_content, item.getContent());
                //回复时间
                helper.setText(R.id.tv_reply_time, item.getCreateTime());

                int type = item.getType();
                // Types 1 and 2 show the item's title and open the comment detail screen. Types 3
                // and 4 show the quoted comment and open the reply detail screen. Any other type
                // sets neither the text nor a click listener.
                if (1 == type || 2 == type) {
                    helper.setText(R.id.tv_content, item.getTitle());
                    helper.getView(R.id.ll_item).setOnClickListener(v -> CommentDetailActivity.startActivity(mContext, item.getId(), item.getHeadImg(), item.getReplierName(), item.getContent(),
                            item.getCreateTime(), item.getImageUrl(), item.getTitle(), type, "2018"));
                } else if(3==type||4==type){
                    helper.setText(R.id.tv_content, item.getComment());
                    // The reply screen receives type - 2, so type 3 is passed as 1 and type 4 as
                    // 2. The discussion id is turned into a string by concatenating it with an
                    // empty string.
                    helper.getView(R.id.ll_item).setOnClickListener(v -> ReplyDetailActivity.startActivity(mContext, item.getId(),
                            item.getDiscussId() + "", type - 2, item.getReplierId(), item.getComment(), item.getImageUrl(), item.getTitle()));
                }
            }
        }).openRefresh().openLoadMore(10, page -> {
            // Page 1 must replace the list, and any other page is appended. The flag is set before
            // the request starts, so onNext later reads the matching mode.
            if (1 == page) {
                isRefresh = true;
            } else {
                isRefresh = false;
            }
            queryData(page);
        }).setEmptyView(view);
    }

    /**
     * Requests one page of comments for the current user, with threading applied by RxUtil. An API
     * error dismisses the dialog and shows a toast. A response with a non-zero code shows its
     * message. In both cases the current list is left unchanged.
     */
    private void queryData(int page) {
        RxService.createApi(MainApi.class)
                .commentList(Utils.getUserId(), page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CommentListBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogDismiss();
                        showToast("数据异常");
                    }

                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        super.onNext(commentListBean);
                        dialogDismiss();
                        // Code 0 means success. The data is then set or added according to
                        // isRefresh, whose value comes from the last load-more callback or from
                        // its initial true.
                        if (commentListBean.getCode() == 0) {
                            if (isRefresh) {
                                recyclerView.getAdapter().setNewData(commentListBean.getData());
                            } else {
                                recyclerView.getAdapter().addData(commentListBean.getData());
                            }
                        } else {
                            showToast(commentListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }
}
