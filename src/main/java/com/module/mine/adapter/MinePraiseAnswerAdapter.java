/*
 * Binds rows of praised answers. Every row's header shows the signed-in account's avatar and
 * nickname, taken from `AccountManager` and not from the item. The item supplies the relative
 * praise time, the praiser's name after "点赞了 " in blue, the question text and the answer text. The
 * answer block is shown only when `discussContent` is non-empty.
 */
package com.module.mine.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.module.base.account.AccountManager;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.ruffian.library.widget.RImageView;

import module.mivatra.common.utils.CaptureImageLoader;

public class MinePraiseAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean, BaseViewHolder> {
    private GridSpacingItemDecoration gridSpacingItemDecoration = null;

    public MinePraiseAnswerAdapter() {
        super(R.layout.adapter_praise_answer);
        // Created once per adapter with three columns and a spacing of 16, without edge spacing.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 16, false);

    }

    @Override
    protected void convert(BaseViewHolder holder, MyAnswerBean.DataBean item) {
        RImageView mIvAvatar = holder.getView(R.id.iv_avatar);
        // These two values come from the account, so they are the same on every row.
        CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), mIvAvatar);
        holder.setText(R.id.tv_user_name, AccountManager.getUserNickName());
        LinearLayout llAnswer = holder.getView(R.id.mAnswerLL);
        FrameLayout mRlVideo = holder.getView(R.id.ll_video);
        RImageView mIvVideo = holder.getView(R.id.mVideoImageView);
        // `praiseTime` is passed to `DateUtil.getDurationInString`, which renders the text shown
        // in the date view.
        holder.setText(R.id.tv_date, DateUtil.getDurationInString(item.praiseTime));
        holder.setText(R.id.tv_comment_tip, SpannableStringUtils.getBuilder("点赞了 ").append(item.fromName).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_blue_2E7F)).create());
        // Hides the whole answer block rather than showing an empty answer text.
        ViewUtil.setVisibility(llAnswer, !CheckUtil.isEmpty(item.discussContent));
        holder.setText(R.id.tv_ask, item.content);
        holder.setText(R.id.tv_answer, item.discussContent);
    }
}
