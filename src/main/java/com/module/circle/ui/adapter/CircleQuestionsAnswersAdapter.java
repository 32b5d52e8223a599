/*
 * Binds question-and-answer rows: publisher header, a relative post time, browse and answer
 * counts, an optional first-answer preview, and either a nested three-column photo grid or a
 * single video cover, chosen by the item's illustration type. Taps on the details area and the
 * photo grid are registered as child clicks and reach the base adapter's child click listener. A
 * tap on any photo inside the grid goes straight to the question details screen. One spacing
 * decoration is built in the constructor and shared by every grid this adapter binds.
 */
package com.module.circle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.module.circle.R;
import com.module.circle.entity.newbeans.QuestionAnswerResponse;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.TimeUtils;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.adapter.PhotoThreeRecyclerAdapter;
import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 问答列表适配器
 */
public class CircleQuestionsAnswersAdapter extends BaseQuickAdapter<QuestionAnswerResponse.QuestionAnswerBean, BaseViewHolder> {
    private GridSpacingItemDecoration gridSpacingItemDecoration = null;
    private CircleQuestionsAnswersAdapter.PhotoItemClickListener mPhotoItemCallback = null;
    public CircleQuestionsAnswersAdapter(Context context, List<QuestionAnswerResponse.QuestionAnswerBean> data) {
        super(R.layout.adapter_questionsanswers_circle,data);
        // Only these two view ids report child clicks; the handler for them is whatever child
        // click listener is set on this adapter.
        addChildClickViewIds(R.id.rll_godetails,  R.id.recycler_photo);
        // Three columns, spacing 16, edges excluded; a single instance is reused for all rows, so
        // binding never builds new decorations.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);
    }
    /**
     *初始化九宫图点击事件
     * @param callback
     */
    public void initPhotoItemListener(CircleQuestionsAnswersAdapter.PhotoItemClickListener callback){
        this.mPhotoItemCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerResponse.QuestionAnswerBean item) {
        //初始化控件
        RoundedImageView mUserImage = helper.getView(R.id.iv_user_avatar);       //用户头像
        TextView mUserName = helper.getView(R.id.name);             //用户姓名
        TextView mToTimeAgo = helper.getView(R.id.to_time_ago);     // 评论发表时间
        TextView mContent = helper.getView(R.id.tv_circle_content);     // 文章内容
        TextView mBrowseNumber = helper.getView(R.id.tv_browsenumber);      //文章浏览次
        TextView mAnswerNumber = helper.getView(R.id.tv_answernumber);      //文章回答次数
        FrameLayout mVideoLayout = helper.getView(R.id.ll_video);      //视频播放layout
        RImageView mVideoImageView = helper.getView(R.id.mVideoImageView);      //视频
        //1:官方
        if (item.publisherType==1){
            mUserImage.setImageResource(R.mipmap.official_head);
            mUserName.setText("星云官方");
            mUserName.setTextColor(Color.parseColor("#C30F23"));
        }else{
            mUserName.setText(item.username);
            mUserName.setTextColor(Color.parseColor("#303132"));
            //头像
            CaptureImageLoader.displayUserCapture(item.imageUrl,mUserImage);
        }
        // The timing string is parsed with DATE_FORMAT_TILL into milliseconds, and DateUtil then
        // turns those into duration text.
        mToTimeAgo.setText(DateUtil.getDurationInString(TimeUtils.string2Millis(item.timing,DateUtil.DATE_FORMAT_TILL)));
        // 文章内容
        mContent.setText(item.content);
        //浏览次数
        mBrowseNumber.setText(MessageFormat.format("{0}次浏览", item.browseNum));
        //回答次数
        mAnswerNumber.setText(MessageFormat.format("{0}次回答", item.discussNum));

        RLinearLayout mReplayNo1LL=helper.getView(R.id.mReplayNo1LL);
        TextView mnumber1TV=helper.getView(R.id.tv_firstanswer);     //第一个回答
        //答案为空
        if(CheckUtil.isEmpty(item.discussContent))
            mReplayNo1LL.setVisibility(View.GONE);
        else{
            mReplayNo1LL.setVisibility(View.VISIBLE);
            mnumber1TV.setText(item.discussContent);
        }

        //图片列表
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_photo);
        mRecyclerView.setNestedScrollingEnabled(false);
        List<UploadResultBean> illustrations = item.getIllustrationInfo();
        // Type 1 means an image grid and hides the video frame; any other value shows the video
        // frame, with the first illustration as its cover.
        if (item.illustrationTyep==1){
            mRecyclerView.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
            if (CheckUtil.isEmpty(illustrations)) {
                mRecyclerView.setVisibility(View.GONE);
            }else{
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new three-column manager is set on each bind with vertical scrolling turned
                // off, so the grid lays out at full height inside the list row instead of
                // scrolling on its own.
                mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                mRecyclerView.setHasFixedSize(true);
                //设置间距
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(gridSpacingItemDecoration);
                }
                List<String> images = new ArrayList<>();
                for (UploadResultBean illustration : illustrations) {
                    images.add(illustration.url);
                }
                PhotoThreeRecyclerAdapter mPhotoThreeRecyclerAdapter=PhotoThreeRecyclerAdapter.create(images);
                mRecyclerView.setAdapter(mPhotoThreeRecyclerAdapter);
                // Every photo, whatever its position, opens the question details route with this
                // item's id and has_video set to false.
                mPhotoThreeRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                         .withString("info_id", item.id).withBoolean("has_video", false).navigation());
            }
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);
            // The cover is loaded only when at least one illustration exists, and its url comes
            // from the first one.
            if (!CheckUtil.isEmpty(illustrations)) {
                ImageLoader.getInstance().loadImage(illustrations.get(0).url).into(mVideoImageView);
            }
        }
    }


    /**
     * 图片点击事件
     */
    public interface PhotoItemClickListener {
        void photoClick();
    }
}
