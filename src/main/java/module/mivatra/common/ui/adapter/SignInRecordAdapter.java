/*
 * Draws the sign-in days of a coin sign response as item_signinrecord cells, each with the day's
 * order number, its coin value and a status icon. Signed and unsigned days differ only in text
 * colors, cell background and icon. The day and coin labels are built the same way in both cases.
 */
package module.mivatra.common.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.ui.R;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.ui.model.CoinSignResponse;

public class SignInRecordAdapter extends BaseQuickAdapter<CoinSignResponse.CoinDataBean, BaseViewHolder> {
    /**
     * The constructor is private, so instances come only from create.
     */
    private SignInRecordAdapter(List<CoinSignResponse.CoinDataBean> data) {
        super(R.layout.item_signinrecord, data);
    }

    public static SignInRecordAdapter create(List<CoinSignResponse.CoinDataBean> data) {
        return new SignInRecordAdapter(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoinSignResponse.CoinDataBean item) {
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        TextView tv_day = holder.getView(R.id.tv_day);
        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_coinsnumber = holder.getView(R.id.tv_coinsnumber);

        // Both branches set every styled property, so a recycled cell never keeps the look of the
        // day it showed before.
        if (item.signFlag) {
            tv_day.setTextColor(Color.parseColor("#ffffff"));
            tv_coinsnumber.setTextColor(Color.parseColor("#ffffff"));
            // orderNum fills the day-label pattern and coinValue fills the coin-label pattern.
            // Both go through MessageFormat's locale formatting, so a coin value of 1000 would
            // appear with a grouping separator.
            tv_day.setText(MessageFormat.format("第{0}天", item.orderNum));
            tv_coinsnumber.setText(MessageFormat.format("{0}痘币", item.coinValue));
            ll_bg.setBackgroundResource(R.drawable.shape_gr_c_bg);
            iv_status.setBackgroundResource(R.mipmap.report_icon_finish);
        } else {
            tv_day.setTextColor(Color.parseColor("#303132"));
            tv_coinsnumber.setTextColor(Color.parseColor("#919398"));
            tv_day.setText(MessageFormat.format("第{0}天", item.orderNum));
            tv_coinsnumber.setText(MessageFormat.format("{0}痘币", item.coinValue));
            ll_bg.setBackgroundResource(R.drawable.shape_gr_n_bg);
            iv_status.setBackgroundResource(R.mipmap.report_icon_doubi2);
        }
    }
}
