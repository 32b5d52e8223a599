/*
 * Lists store consumptions awaiting payment: date and institution, price, the consumed items one
 * per line, and a countdown from e_time. Clicks on mPayButton go to the child-click listener. The
 * countdown starts on every bind and is stopped when the row leaves the window.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.entity.StoreConsumePayWaitResponse;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PayWaitConsumeAdapter extends BaseQuickAdapter<StoreConsumePayWaitResponse.DataBean, BaseViewHolder> {

    public PayWaitConsumeAdapter() {
        // Starts with an empty mutable list so data can be set or added later.
        super(R.layout.adapter_paywait_consume, new ArrayList<>());
        addChildClickViewIds(R.id.mPayButton);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreConsumePayWaitResponse.DataBean item) {
        helper.setText(R.id.tv_date_shop, MessageFormat.format("{0}    {1}", item.timestamp, item.institution_name));
        helper.setText(R.id.tv_prices, getContext().getString(R.string.goods_price, item.actual_sum));
        // The debt price view is hidden on every row of this list.
        helper.getView(R.id.tv_debt_prices).setVisibility(View.GONE);
        TextView tvConsumeContent = helper.getView(R.id.tv_consume_content);
        if (CheckUtil.isEmpty(item.content_arr)) {
            tvConsumeContent.setVisibility(View.GONE);
        } else {
            tvConsumeContent.setVisibility(View.VISIBLE);
            // Each entry becomes name*num plus a newline. With two entries A×2 and B×1 the text is
            // "A*2\nB*1\n", and the trailing newline is then removed. content_arr is non-empty
            // here, so there is always a character to delete.
            StringBuilder builder = new StringBuilder();
            for (StoreConsumePayWaitResponse.DataBean.ContentArrBean contentArrBean : item.content_arr) {
                builder.append(contentArrBean.s_name);
                builder.append("*");
                builder.append(contentArrBean.num);
                builder.append("\n");
            }
            builder.deleteCharAt(builder.length() - 1);
            tvConsumeContent.setText(builder.toString());
        }

        CountdownView view = helper.getView(R.id.mCountDownView);
        // CheckUtil.longValue reads e_time as a long, and multiplying by 1000 gives the
        // milliseconds the countdown takes, so 90 becomes 90000.
        view.start(CheckUtil.longValue(item.e_time) * 1000);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps off-screen rows from ticking; convert starts the countdown
        // again when the row is bound.
        CountdownView view = holder.getView(R.id.mCountDownView);
        if (view != null) view.stop();
    }

}
