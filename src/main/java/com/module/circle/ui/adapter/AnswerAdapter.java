/*
 * Binds answer rows: the author, the time since posting, the content and a like button showing the
 * praise count. A like tap sends an add or cancel request through the shared CollectActionModule.
 * The request is tied to the owner's CompositeDisposable. On success the callback changes the
 * item's praise flag and count, then refreshItem rebinds that row.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.account.AccountManager;
import com.module.circle.R;
import com.module.circle.entity.newbeans.QuestionAnswerCommentBean;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.library.config.Latte;
import com.module.library.utils.DateUtil;
import com.module.library.utils.FastClickUtil;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

public class AnswerAdapter extends BaseQuickAdapter<QuestionAnswerCommentBean, BaseViewHolder> {

    private Drawable officialDrawable = null;

    /**
     * Both come from the owner, so the like requests are disposed together with the owner's other
     * requests.
     */
    private final CollectActionModule mCollectionModel;
    private final CompositeDisposable mCompositeDisposable;

    public AnswerAdapter(List<QuestionAnswerCommentBean> listData, CollectActionModule mCollectionModel, CompositeDisposable mCompositeDisposable) {
        super(R.layout.item_questionsanswersdetailsanswer, listData);
        this.mCollectionModel = mCollectionModel;
        this.mCompositeDisposable = mCompositeDisposable;
        officialDrawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.official_sign);
        if (officialDrawable != null) {
            // Gives the drawable a size equal to its minimum dimensions, which compound drawables
            // need to be drawn.
            officialDrawable.setBounds(0, 0, officialDrawable.getMinimumWidth(), officialDrawable.getMinimumHeight());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionAnswerCommentBean item) {
        final RoundedImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        final TextView tv_user_name = helper.getView(R.id.tv_user_name);
        final TextView tv_comment_time = helper.getView(R.id.tv_comment_time);
        final RTextView like_button = helper.getView(R.id.like_button);
        final TextView tv_circle_content = helper.getView(R.id.tv_circle_content);

        // publisherType 1 replaces the author's name and avatar with the fixed official ones in
        // red; other types show the user's own name and avatar.
        if (item.publisherType == 1) {
            iv_user_avatar.setImageResource(R.mipmap.official_head);
            tv_user_name.setText("示例官方");
            tv_user_name.setTextColor(Color.parseColor("#C30F23"));
        } else {
            tv_user_name.setText(item.username);
            tv_user_name.setTextColor(Color.parseColor("#303132"));
            CaptureImageLoader.displayUserCapture(item.imageUrl, iv_user_avatar);
        }
        tv_comment_time.setText(DateUtil.getDurationInString(item.createTime));
        tv_circle_content.setText(item.content);

        like_button.setSelected(item.praise == 1);
        // Negative counts show as 0, e.g. a praiseNum of -1 displays "0".
        like_button.setText(MessageFormat.format("{0}", Math.max(item.praiseNum, 0)));
        like_button.setOnClickListener(v -> {
            // Taps that come too soon after the previous one are dropped, which limits duplicate
            // requests.
            if(FastClickUtil.isFastClick()){
                return;
            }
            // The current praise flag picks the request; 5 is passed as the first argument to both
            // calls.
            if (item.praise == 1) {
                mCollectionModel.cancelCommentPraise(5, item.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                    if (success) {
                        // Example: a liked answer with 3 praises becomes unliked with 2.
                        item.praise = 0;
                        item.praiseNum--;
                        // Rebinding redraws the count and selected state from the updated item.
                        // The row is found from the item's place in the data when the callback runs.
                        refreshItem(item);
                    }
                });
            } else {
                mCollectionModel.addCommentPraise(5, item.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                    if (success) {
                        item.praise = 1;
                        item.praiseNum++;
                        refreshItem(item);
                    }
                });
            }
        });
    }

    private void refreshItem(QuestionAnswerCommentBean item) {
        // indexOf matches by equals. If the item is no longer in the data, the index is -1 and
        // nothing is refreshed.
        int index = getData().indexOf(item);
        if (index >= 0) {
            // Adapter positions count header views first, e.g. data index 2 with one header
            // refreshes position 3.
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }
}
