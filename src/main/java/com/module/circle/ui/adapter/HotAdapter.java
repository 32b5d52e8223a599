/*
 * Binds each post in a feed into one row. A row shows the avatar, and a nickname marked as
 * official through CommentContentHelper. It also shows the time, the text, the reply count, a like
 * toggle, an optional video player or three-column photo grid, and a preview of replies. item.type
 * chooses which pair of praise calls the like toggle makes. It is also forwarded with every reply
 * tap. Both item decorations are created once in the constructor and added to a child list only
 * when that list has none. Like results update the views captured at bind time directly instead of
 * rebinding the row.
 */
package com.module.circle.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.module.base.account.AccountManager;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.circle.R;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.helper.CommentContentHelper;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.utils.LikeAndConcern;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ViewUtil;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.adapter.PhotoThreeRecyclerAdapter;
import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class HotAdapter extends BaseQuickAdapter<InformalCommentsDetailsData.DataBean.ListBean, BaseViewHolder> {
    /**
     * Built once and passed to CommentContentHelper for each row; stays null if the resource
     * cannot be loaded.
     */
    private Drawable officialDrawable = null;
    private LikeAndConcern mLikeAndConcern = null;
    /**
     * These use EssaysCommentsAdapter's listener types, so one implementation can serve both
     * adapters.
     */
    private EssaysCommentsAdapter.CommentClickListener mCommentListener = null;
    private EssaysCommentsAdapter.OpenMoreCommentListener mOpenMoreCommentListener = null;
    /**
     * One shared instance for every photo grid, configured for three columns with spacing 16.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration = null;
    private DividerItemDecoration mCommentItemDecoration = null;

    public static HotAdapter create(Context context, List<InformalCommentsDetailsData.DataBean.ListBean>
            data) {
        return new HotAdapter(context, data);
    }

    public HotAdapter(Context context, List<InformalCommentsDetailsData.DataBean.ListBean> data) {
        super(R.layout.adapter_item_hot, data);
        mLikeAndConcern = new LikeAndConcern();

        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);
        // Shared divider for every reply list, with a gap of 8 dp converted to pixels for this
        // context.
        mCommentItemDecoration = new DividerItemDecoration(context, R.drawable.shape_rv_f5_divider, LinearLayoutManager.VERTICAL,
                DensityUtils.dip2px(context, 8.0F));

        officialDrawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.official_sign);
        if (officialDrawable != null) {
            // Bounds are required because the drawable is later set with setCompoundDrawables,
            // which draws at the drawable's own bounds.
            officialDrawable.setBounds(0, 0, officialDrawable.getMinimumWidth(),
                    officialDrawable.getMinimumHeight());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InformalCommentsDetailsData.DataBean.ListBean item) {

        RoundedImageView ivAvatar = helper.getView(R.id.iv_user_avatar);
        TextView tvNickname = helper.getView(R.id.name);
        RLinearLayout fl = helper.getView(R.id.fl_list_view);
        RecyclerView ev_list = helper.getView(R.id.ev_list);

        GoodsDetailBannerPlayer jcv_mix = helper.getView(R.id.mVideoPlayer);

        RTextView tvLikeNum = helper.getView(R.id.like_num);
        TextView tvTimeAgo = helper.getView(R.id.to_time_ago);
        // 正文
        TextView tvContent = helper.getView(R.id.tv_circle_content);
        // 评论的数量
        TextView tvCommentsNum = helper.getView(R.id.tv_comments);
        // 查看更多评论
        TextView tvCommentMore = helper.getView(R.id.comment_more);

        // 图片
        RecyclerView rvPhoto = helper.getView(R.id.recycler_photo);
        // 用户的头像
        CaptureImageLoader.displayUserCapture(item.headPortrait, ivAvatar);
        // 用户的昵称
        tvNickname.setText(item.nickName);

        // 检测评论并且显示官方的标识
        CommentContentHelper.checkCommentUser(item, tvNickname, ivAvatar, officialDrawable);
        // ago 时间
        tvTimeAgo.setText(DateUtil.getDurationInString(Long.parseLong(item.createTime)));
        // 正文
        tvContent.setText(item.content);
        // 评论的数量
        tvCommentsNum.setText(item.replayPage == null ? "0" : item.replayPage.total + "");

        // 点赞的数量
        tvLikeNum.setText(item.praiseNum + "");
        // The selected state gives the liked look, and only praise == 1 counts as liked.
        tvLikeNum.setSelected(item.praise == 1);

        // 点赞按钮
        tvLikeNum.setOnClickListener(v -> {
            // type 1 goes through the comment praise calls with code 4, and every other type goes
            // through insertPraise/cancelPraise with code 3.
            if (item.type == 1) {
                CollectActionModule module = new CollectActionModule();
                // praise == 0 sends an add, and any other value sends a cancel.
                if (item.praise == 0) {
                    module.addCommentPraise(4, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                            aBoolean -> {
                                // The count and look change only after the server confirms; on
                                // false nothing is updated.
                                if (aBoolean) {
                                    item.praise = 1;
                                    item.praiseNum++;
                                    // Updates the TextView captured when this row was bound rather
                                    // than calling notifyItemChanged.
                                    tvLikeNum.setText(item.praiseNum + "");
                                    tvLikeNum.setSelected(item.praise == 1);
                                }
                            });
                } else {
                    module.cancelCommentPraise(4, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                            aBoolean -> {
                                if (aBoolean) {
                                    item.praise = 0;
                                    // Mirrors the add path, lowering the local count by one and
                                    // clearing the selected state.
                                    item.praiseNum--;
                                    tvLikeNum.setText(item.praiseNum + "");
                                    tvLikeNum.setSelected(item.praise == 1);
                                }
                            });
                }
            } else {
                CollectActionModule module = new CollectActionModule();
                if (item.praise == 0) {
                    module.insertPraise(3, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                            aBoolean -> {
                                if (aBoolean) {
                                    item.praise = 1;
                                    item.praiseNum++;
                                    tvLikeNum.setText(item.praiseNum + "");
                                    tvLikeNum.setSelected(item.praise == 1);
                                }
                            });
                } else {
                    module.cancelPraise(3, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                            aBoolean -> {
                                if (aBoolean) {
                                    item.praise = 0;
                                    item.praiseNum--;
                                    tvLikeNum.setText(item.praiseNum + "");
                                    tvLikeNum.setSelected(item.praise == 1);
                                }
                            });
                }
            }
        });
        // 点击评论数量进行回复
        tvCommentsNum.setOnClickListener(v -> {
            if (mCommentListener != null) {
                // A tap on the count replies to the post itself, so childBean is null, and
                // item.type is passed as moreCommentType.
                mCommentListener.onReplyComment(item, helper.getLayoutPosition(), null,
                        0, item.type);
            }
        });

        // 插图类型不为空
        if (!CheckUtil.isEmpty(item.illustrationType)) {
            // 视频
            if (item.illustrationType.equals("2")) {

                // The "2" branch shows the player with its seek bar, total and current time, and
                // drag seeking, and hides the photo grid.
                jcv_mix.setVisibility(View.VISIBLE);
                rvPhoto.setVisibility(View.GONE);
                jcv_mix.isShowSeekBar(true);
                jcv_mix.isCanTouchChangePosition(true);
                jcv_mix.isShowTotalTime(true);
                jcv_mix.isShowCurrentTime(true);

                List<UploadResultBean> beans = item.getIllustrationInfo();
                UploadResultBean uploadResultBean = null;
                // Only the first illustration is used, even when more are attached.
                if (beans != null && beans.size() > 0) {
                    // 获取第一个
                    uploadResultBean = beans.get(0);
                }

                // 加载出封面
                if (uploadResultBean != null) {
                    // The poster image is loaded from the same full URL that is given to the
                    // player.
                    ImageLoader.getInstance()
                            .loadImage(ImageUtil.getFullHttpUri(uploadResultBean.url))
                            .into(jcv_mix.posterImageView);

                    // Prepares the player with the full media URL and an empty title.
                    jcv_mix.setUp(ImageUtil.getFullHttpUri(uploadResultBean.url), "", 0);
                } else {
                    // With no media entry the player is hidden too; the photo grid was already
                    // hidden above.
                    jcv_mix.setVisibility(View.GONE);
                }
            } else {
                // Any other non-empty illustrationType is treated as images and shown in the grid.
                jcv_mix.setVisibility(View.GONE);
                // 图片
                List<UploadResultBean> beans = item.getIllustrationInfo();
                List<String> photo = new ArrayList<>();
                if (beans != null && beans.size() > 0) {
                    int size = beans.size();
                    for (int i = 0; i < size; i++) {
                        // URLs are copied as stored in the bean, without getFullHttpUri, and
                        // passed unchanged to both the grid and the preview.
                        photo.add(beans.get(i).url);
                    }
                }

                // An empty list hides the grid, so rows without images take no space.
                if (CheckUtil.isEmpty(photo)) {
                    rvPhoto.setVisibility(View.GONE);
                } else {
                    rvPhoto.setVisibility(View.VISIBLE);

                    // Three columns with vertical scrolling turned off, so the grid lays out all
                    // cells and the outer feed does the scrolling.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                    };
                    rvPhoto.setLayoutManager(manager); // 设置布局管理器
                    rvPhoto.setHasFixedSize(true);
                    // Added only once per RecyclerView; recycled holders would otherwise stack the
                    // spacing on every bind.
                    if (rvPhoto.getItemDecorationCount() == 0) {
                        rvPhoto.addItemDecoration(gridSpacingItemDecoration); // 添加分割线
                    }
                    // A new adapter is made on each bind, so a recycled holder never shows the
                    // previous post's photos.
                    PhotoThreeRecyclerAdapter myRecycleAdapter = PhotoThreeRecyclerAdapter.create(photo); // 创建Adapter，将图片数据传入
                    rvPhoto.setAdapter(myRecycleAdapter); // RecyclerView加载Adapter

                    myRecycleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

                        // i indexes the same photo list passed to the preview, so the preview
                        // opens on the tapped image.
                        ImagePreviewActivity.startPreview(getContext(), i, photo);
                    });
                }
            }
        } else {
            // A missing or empty illustrationType hides both media views.
            jcv_mix.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        }

        // 下面的评论列表
        if (CheckUtil.isEmpty(item.replayPage) || CheckUtil.isEmpty(item.replayPage.list)) {
            // GONE collapses the reply block for posts with no replies.
            fl.setVisibility(View.GONE);
        } else {
            fl.setVisibility(View.VISIBLE);
            // Depends on the server's total, not on how many replies were sent: total 4 shows the
            // link, total 3 hides it.
            ViewUtil.setVisibility(tvCommentMore, item.replayPage.total > 3);

            // Vertical scrolling is turned off so the nested reply list shows every item and the
            // feed scrolls as one.
            ev_list.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ev_list.setHasFixedSize(true);
            // Same guard as for the photo grid, keeping a single divider decoration per reply
            // list.
            if (ev_list.getItemDecorationCount() == 0) {
                ev_list.addItemDecoration(mCommentItemDecoration); // 添加分割线
            }
            // 评论列表
            EssaysCommentListAdapter myRecycleAdapter = new EssaysCommentListAdapter(item.replayPage.list, item.type);
            ev_list.setAdapter(myRecycleAdapter);

            // 评论列表
            myRecycleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                if (mCommentListener != null) {
                    // getItem(i) returns the reply from replayPage.list, and position is read at
                    // tap time.
                    mCommentListener.onReplyComment(item, helper.getLayoutPosition(), myRecycleAdapter.getItem(i), i, item.type);
                }
            });

            tvCommentMore.setOnClickListener(v -> {
                if (mOpenMoreCommentListener != null) {
                    // Passes the current layout position and the post so the listener can open the
                    // full reply list.
                    mOpenMoreCommentListener.openMoreComment(helper.getLayoutPosition(), item);
                }
            });
        }

    }

    /**
     * Read at tap time, so rows bound before this call still use the listener once it is set.
     */
    public void initCommentListener(EssaysCommentsAdapter.CommentClickListener commentListener) {
        this.mCommentListener = commentListener;
    }

    public void initMoreCommentCallback(EssaysCommentsAdapter.OpenMoreCommentListener openMoreCommentListener) {
        this.mOpenMoreCommentListener = openMoreCommentListener;
    }
}
