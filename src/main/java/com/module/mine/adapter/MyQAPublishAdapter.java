/*
 * Binds published questions to adapter_qa_publish rows: question text, answer and view counts,
 * illustrations and a first answer taken from discussContent. illustrationTyep 1 lays all
 * illustration URLs out in a three-column nested grid, and any other value shows the first URL as
 * a cover in the video frame. An empty list hides both. Tapping a grid photo opens the question
 * details route with the item's id. Instances come only from create, since the constructor is
 * private.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyAnswerListBean;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.adapter.PhotoThreeRecyclerAdapter;
import module.mivatra.common.ui.model.UploadResultBean;

public class MyQAPublishAdapter extends BaseQuickAdapter<MyAnswerListBean.DataBean, BaseViewHolder> {
    /**
     * One decoration shared by every row's grid; the count check before adding keeps a reused
     * RecyclerView from getting it twice.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration = null;

    public static MyQAPublishAdapter create() {
        return new MyQAPublishAdapter();
    }
    private MyQAPublishAdapter() {
        super(R.layout.adapter_qa_publish);
        addChildClickViewIds(R.id.mLetAnswerLL);
        // Three columns, matching the grid layout manager's span count, with a spacing of 16.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAnswerListBean.DataBean item) {

        baseViewHolder.setText(R.id.tv_ask_content, item.content);
        // Converting the count to a String first stops MessageFormat from applying locale
        // grouping, which would print 1234 as 1,234.
        baseViewHolder.setText(R.id.tv_answer_num, MessageFormat.format("{0}次·回答", item.discussNum+""));
        baseViewHolder.setText(R.id.tv_view_num, MessageFormat.format("{0}次·浏览", item.browseNum+""));

        FrameLayout mVideoLL = baseViewHolder.getView(R.id.ll_video);
        RImageView mVideoImageView = baseViewHolder.getView(R.id.mVideoImageView);

        RecyclerView photoRecyclerView =  baseViewHolder.getView(R.id.recycler_photo);
        // Disabled so the inner grid leaves scroll gestures to the outer list.
        photoRecyclerView.setNestedScrollingEnabled(false);

        List<UploadResultBean> illustrationInfo = item.getIllustrationInfo();
        // Holds each illustration url in order, and stays empty when the list is null or empty.
        List<String> photoUrls = new ArrayList<>();
        if (illustrationInfo != null && illustrationInfo.size() > 0){
            for (int i=0; i<illustrationInfo.size(); i++){
                photoUrls.add(illustrationInfo.get(i).url);
            }
        }

        if (item.illustrationTyep == 1) {
            photoRecyclerView.setVisibility(View.VISIBLE);
            mVideoLL.setVisibility(View.GONE);

            if (photoUrls.isEmpty()) {
                photoRecyclerView.setVisibility(View.GONE);
            } else {
                photoRecyclerView.setVisibility(View.VISIBLE);
                // Replaced on every bind. With vertical scrolling off, the grid is laid out at
                // full height inside the row.
                photoRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                });
                photoRecyclerView.setHasFixedSize(true);

                // Without this guard, every rebind of a recycled row would stack one more
                // decoration and widen the gaps.
                if (photoRecyclerView.getItemDecorationCount() == 0) {
                    photoRecyclerView.addItemDecoration(gridSpacingItemDecoration);
                }

                // Built anew per bind from this row's URLs, so a recycled grid never shows another
                // question's photos.
                PhotoThreeRecyclerAdapter mPhotoRecyclerAdapter = PhotoThreeRecyclerAdapter.create(photoUrls);
                photoRecyclerView.setAdapter(mPhotoRecyclerAdapter);

                mPhotoRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Which photo was tapped is ignored; the route receives the id of the item
                    // captured by the lambda.
                    ARouter.getInstance()
                            .build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                            .withString("info_id", item.id)
                            .withBoolean("has_video", item.illustrationTyep == 2)
                            .navigation();
                });
            }
        } else {
            photoRecyclerView.setVisibility(View.GONE);
            if (photoUrls.isEmpty()) {
                mVideoLL.setVisibility(View.GONE);
            } else {
                mVideoLL.setVisibility(View.VISIBLE);
                // Reading illustrationInfo directly is possible here because photoUrls is
                // non-empty only when illustrationInfo had at least one entry.
                ImageLoader.getInstance().loadImage(illustrationInfo.get(0).url).into(mVideoImageView);
            }
        }

        RLinearLayout mReplayNo1LL = baseViewHolder.getView(R.id.mReplayNo1LL);
        TextView mFirstAnswerContentTv = baseViewHolder.getView(R.id.tv_firstanswer);

        // A null or empty discussContent hides the reply block; otherwise its text is shown as the
        // first answer.
        if (CheckUtil.isEmpty(item.discussContent)){
            mReplayNo1LL.setVisibility(View.GONE);
        } else {
            mReplayNo1LL.setVisibility(View.VISIBLE);
            mFirstAnswerContentTv.setText(item.discussContent+"");
        }

    }
}
