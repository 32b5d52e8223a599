/*
 * Lists finished store consumptions: date and institution, price, item lines, optional repayment
 * and refund amounts, coins, and a rating. The edit icon shows only on the row at layout position
 * 0, and its clicks go to the child-click listener. getRatingBarNum turns four evaluation scores
 * into one star count, used for both the rating bar and the evaluation label.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;
import com.module.library.widget.RatingBar;
import com.module.mine.R;
import com.module.mine.entity.StoreConsumeData;

import java.text.MessageFormat;
import java.util.ArrayList;

import module.mivatra.common.utils.CommonOrderUtils;

public class StoresConsumeAdapter extends BaseQuickAdapter<StoreConsumeData.ConsumptionBean, BaseViewHolder> {

    public StoresConsumeAdapter() {
        // Starts with an empty mutable list so data can be set or added later.
        super(R.layout.adapter_stores_consume, new ArrayList());
        addChildClickViewIds(R.id.ivEdit);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreConsumeData.ConsumptionBean item) {
        helper.setText(R.id.tv_date_shop, MessageFormat.format("{0}    {1}", item.timestamp, item.institution_name));
        helper.setText(R.id.tv_prices, getContext().getString(R.string.goods_price, item.actual_sum));

        TextView tvConsumeContent = helper.getView(R.id.tv_consume_content);
        if (CheckUtil.isEmpty(item.content_arr)) {
            tvConsumeContent.setVisibility(View.GONE);
        } else {
            tvConsumeContent.setVisibility(View.VISIBLE);
            // Each entry becomes name*num plus a newline. For entries A×2 and B×1 this gives
            // "A*2\nB*1" once the trailing newline is removed; the list is non-empty here, so that
            // deletion always has a character.
            StringBuilder builder = new StringBuilder();
            for (StoreConsumeData.ConsumptionBean.ContentArrBean contentArrBean : item.content_arr) {
                builder.append(contentArrBean.s_name);
                builder.append("*");
                builder.append(contentArrBean.num);
                builder.append("\n");
            }
            builder.deleteCharAt(builder.length() - 1);
            tvConsumeContent.setText(builder.toString());
        }

        TextView tvRePay = helper.getView(R.id.tv_repay);
        // A repayment of zero or less hides the line. Otherwise it shows the repay_sum text in the
        // price format.
        double rePaySum = CheckUtil.doubleValue(item.repay_sum);
        if (rePaySum <= 0){
            tvRePay.setVisibility(View.GONE);
        }else{
            tvRePay.setVisibility(View.VISIBLE);
            tvRePay.setText(MessageFormat.format("还款{0}", getContext().getString(R.string.goods_price, item.repay_sum)));
        }
        TextView view = helper.getView(R.id.tv_return_price);
        TextView mTvCoinNum = helper.getView(R.id.mTvCoinNum);
        double refundSum = CheckUtil.doubleValue(item.refund_sum);
        // Without a refund, coins carry a plus sign and show only when pox_coin is non-empty and
        // parses to a positive int; Integer.parseInt throws on non-numeric text. With a refund,
        // the coin line carries a minus sign and is always shown.
        if (refundSum <= 0){
            view.setVisibility(View.GONE);
            mTvCoinNum.setText(MessageFormat.format("+{0}痘币", item.pox_coin));
            boolean visible = !CheckUtil.isEmpty(item.pox_coin) && Integer.parseInt(item.pox_coin) > 0;
            ViewUtil.setVisibility(mTvCoinNum, visible);
        }else{
            view.setVisibility(View.VISIBLE);
            view.setText(MessageFormat.format("退款{0}", getContext().getString(R.string.goods_price, item.refund_sum)));
            mTvCoinNum.setText(MessageFormat.format("-{0}痘币", item.pox_coin));
            mTvCoinNum.setVisibility(View.VISIBLE);
        }

        RatingBar mRatingBar = helper.getView(R.id.mRatingBar);
        TextView mTvRattingLevel = helper.getView(R.id.mTvRattingLevel);
        // evaluation_type must be non-null. Any value other than "0" also needs item.evaluation to
        // be non-null, since getRatingBarNum reads its fields.
        if (item.evaluation_type.equals("0")){
            helper.getView(R.id.mRattingLayout).setVisibility(View.GONE);
        } else{
            helper.getView(R.id.mRattingLayout).setVisibility(View.VISIBLE);
            int callBackInt = getRatingBarNum(item);
            mRatingBar.setStar(callBackInt);
            mTvRattingLevel.setText(CommonOrderUtils.getEvaluation(callBackInt));
        }

        ImageView ivEdit = helper.getView(R.id.ivEdit);
        // Only the row at layout position 0 shows the edit icon.
        ViewUtil.setVisibility(ivEdit, helper.getLayoutPosition() == 0);
    }

    /**
     * Averages the four scores in double arithmetic and rounds half up. For example 5+4+4+4=17,
     * and 17/4=4.25 gives 4, while 5+5+4+4=18 gives 4.5 and then 5. Math.round returns a long,
     * which is cast to int.
     */
    private int getRatingBarNum(StoreConsumeData.ConsumptionBean item) {
        StoreConsumeData.ConsumptionBean.EvaluationBean evaluation = item.evaluation;
        double ratingBarNum = CheckUtil.intValue(evaluation.diagnosis_environment)
                + CheckUtil.intValue(evaluation.service_attitude)
                + CheckUtil.intValue(evaluation.service_technique)
                + CheckUtil.intValue(evaluation.treatment_effect);
        return (int) Math.round(ratingBarNum / 4);
    }

}
