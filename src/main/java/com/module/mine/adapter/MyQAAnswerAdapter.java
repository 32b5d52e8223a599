/*
 * Binds questions to adapter_qa_answer rows: question text, answer and view counts, illustrations
 * and the first discussion's content. illustrationTyep picks the media: 1 shows every illustration
 * URL in a three-column nested grid, and any other value shows the first URL as a cover in the
 * video frame. An empty list hides both. Tapping a grid photo opens the question details route
 * with the item's id. One decoration instance is shared by every row's grid, and clicks on
 * mLetAnswerLL go to the child-click listener.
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
import com.module.mine.entity.newbean.MyAnswerHuiDaListBean;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.adapter.PhotoThreeRecyclerAdapter;
import module.mivatra.common.ui.model.UploadResultBean;

public class MyQAAnswerAdapter extends BaseQuickAdapter<MyAnswerHuiDaListBean.DataBean, BaseViewHolder> {
    /**
     * Shared by all rows. Each RecyclerView gets it at most once, guarded by its decoration count.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration = null;


    public MyQAAnswerAdapter() {
        super(R.layout.adapter_qa_answer);
        addChildClickViewIds(R.id.mLetAnswerLL);
        // Three columns, matching the span count of the grid layout manager set during binding,
        // with a spacing of 16.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAnswerHuiDaListBean.DataBean item) {
        baseViewHolder.setText(R.id.ask_title, item.content);
        // The count is made a String before formatting so MessageFormat prints it as is. Given a
        // number, it would apply locale grouping and turn 1234 into 1,234.
        baseViewHolder.setText(R.id.tv_answer_num, MessageFormat.format("{0}次·回答", item.discussNum+""));
        baseViewHolder.setText(R.id.tv_view_num, MessageFormat.format("{0}次·浏览", item.browseNum+""));

        FrameLayout mVideoLL = baseViewHolder.getView(R.id.ll_video);
        RImageView mVideoImageView = baseViewHolder.getView(R.id.mVideoImageView);
        RecyclerView photoRecyclerView =  baseViewHolder.getView(R.id.recycler_photo);
        // Nested scrolling is off so the inner grid does not take scroll gestures from the outer
        // list.
        photoRecyclerView.setNestedScrollingEnabled(false);

        List<UploadResultBean> illustrationInfo = item.getIllustrationInfo();
        // photoUrls collects every illustration url in order. It stays empty for a null or empty
        // list, which both media branches treat as nothing to show.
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
                // A fresh layout manager is set on each bind. Vertical scrolling is disabled so
                // the grid sits fully inside the row and the outer list does the scrolling.
                photoRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                });
                photoRecyclerView.setHasFixedSize(true);
                // Recycled rows reuse the same RecyclerView. Without this check each bind would
                // add another copy of the decoration, and the spacing would pile up.
                if (photoRecyclerView.getItemDecorationCount() == 0) {
                    photoRecyclerView.addItemDecoration(gridSpacingItemDecoration);
                }

                // A new adapter is built on each bind from this row's URLs, so the grid always
                // matches the item being bound.
                PhotoThreeRecyclerAdapter mPhotoRecyclerAdapter = PhotoThreeRecyclerAdapter.create(photoUrls);
                photoRecyclerView.setAdapter(mPhotoRecyclerAdapter);

                mPhotoRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The click ignores which photo was tapped and navigates with the item
                    // captured when the listener was set.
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
                // The first illustration URL serves as the cover in the video frame.
                ImageLoader.getInstance().loadImage(photoUrls.get(0)).into(mVideoImageView);
            }
        }

        RLinearLayout mReplayNo1LL = baseViewHolder.getView(R.id.mReplayNo1LL);
        TextView tv_firstanswer = baseViewHolder.getView(R.id.tv_firstanswer);

        // Only the first discussion is shown; an empty discuss hides the whole reply block.
        if (CheckUtil.isEmpty(item.discuss)){
            mReplayNo1LL.setVisibility(View.GONE);
        } else {
            mReplayNo1LL.setVisibility(View.VISIBLE);
            tv_firstanswer.setText(item.discuss.get(0).content+"");
        }

    }
}
