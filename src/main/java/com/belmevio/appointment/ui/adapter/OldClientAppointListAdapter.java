/*
 * Renders a single-row appointment card for a returning client, showing a number label, the chosen
 * time, a status text and a channel tag. updateAdapterData trims the list to one item before the
 * base adapter binds it through convert. convert then picks a placeholder state or a filled state
 * depending on whether the appointment time is empty.
 */
package com.belmevio.appointment.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.business.appointment.R;
import com.belmevio.appointment.entity.AppointmentDetailsDataBean;
import com.belmevio.appointment.ui.helper.AppointmentHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OldClientAppointListAdapter extends BaseQuickAdapter<AppointmentDetailsDataBean, BaseViewHolder> {

    public OldClientAppointListAdapter() {
        super(R.layout.item_appoint_list_detail);
    }

    /**
     * Keeps only the first appointment from the input. When the input is empty, a fresh bean is
     * shown instead, so the card never disappears. For input of three beans, only the bean at
     * index 0 is displayed.
     */
    public void updateAdapterData(List<AppointmentDetailsDataBean> o) {
        List<AppointmentDetailsDataBean> list = new ArrayList<>();
        if (CheckUtil.isEmpty(o)) {
            list.add(new AppointmentDetailsDataBean());
        } else {
            list.add(0,o.get(0));
        }
        setList(list);
    }


    @Override
    protected void convert(BaseViewHolder holder, AppointmentDetailsDataBean item) {
        TextView tvOrderNumber = holder.getView(R.id.tv_order_number);
        TextView tvOrderTime = holder.getView(R.id.tv_order_time);
        TextView tvOrderStatus = holder.getView(R.id.tv_order_status);
        TextView tvChannel = holder.getView(R.id.tv_channel);
        // Numbers from one, so the row at layout position 0 reads as appointment 1.
        tvOrderNumber.setText(MessageFormat.format("预约{0}", holder.getLayoutPosition() + 1));
        // No time yet means the placeholder state: the text is cleared so the hint shows, the
        // status is blanked and the channel tag is removed from layout.
        if (CheckUtil.isEmpty(item.appointTime)) {
            tvOrderTime.setText("");
            tvOrderTime.setHint("请选择预约时间");
            tvOrderStatus.setText("");
            tvChannel.setVisibility(View.GONE);

        } else {
            tvOrderTime.setText(item.appointTime);
            // A timeout flag of 1 overrides the normal status mapping with a fixed red-toned
            // label.
            if (item.timeOutFlag == 1) {//超时
                tvOrderStatus.setTextColor(Color.parseColor("#FB363B"));
                tvOrderStatus.setText("超时");
            } else {
                AppointmentHelper.setStatusText(tvOrderStatus, item.appointStatus);
            }
            tvChannel.setVisibility(View.VISIBLE);
            // Channel 4 gets the blue-bordered tag and its label, and every other channel value
            // gets the red-bordered tag.
            if (item.appointChannel == 4) {
                tvChannel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_blue_border_tag));
                tvChannel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_blue_2E7F));
                tvChannel.setText("客约");
            } else {
                tvChannel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_red_border_tag));
                tvChannel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                tvChannel.setText("店约");
            }
        }
    }
}
