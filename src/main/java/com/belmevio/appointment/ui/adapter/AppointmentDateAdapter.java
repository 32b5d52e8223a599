/*
 * Shows appointment time slots in a quick-adapter list. Each slot's integer status picks the row
 * style in convert. A bookable status gives enabled views and no label. Booked, full and closed
 * each disable the row and its text views and show their own label. Any status without a case
 * falls to the bookable style.
 */
package com.belmevio.appointment.ui.adapter;

import android.view.View;

import com.business.appointment.R;
import com.belmevio.appointment.entity.AppointmentListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.List;

/**
 * 预约时间适配器
 */
public class AppointmentDateAdapter extends BaseQuickAdapter<AppointmentListResponse.TimeBean, BaseViewHolder> {

    /**
     * 预约状态
     */
    public static class OrderState{
        public static final int ORDER = 0;

        public static final int FULL = 1;

        public static final int ORDER_SUCCESS = 2;

        public static final int CLOSE_BUSINESS = 4;

        /**
         * CHANGE_APPOINT has no case in convert, so a slot with this status is drawn as bookable
         * through the default branch.
         */
        public static final int CHANGE_APPOINT = 5;
    }

    /**
     * Same as the constructor. The list is handed to the base adapter as its data.
     */
    public static AppointmentDateAdapter create(List<AppointmentListResponse.TimeBean> data){
        return new AppointmentDateAdapter(data);
    }

    public AppointmentDateAdapter(List<AppointmentListResponse.TimeBean> data) {
        super(R.layout.item_dateappointment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentListResponse.TimeBean item) {
        RLinearLayout rootView = (RLinearLayout) helper.itemView;
        RTextView tvTime = helper.getView(R.id.tv_time);
        RTextView tvStatus = helper.getView(R.id.tv_status);

        // The slot hour comes from DateUtil.dateFormat applied to item.time converted by
        // CheckUtil.intValue, with ":00" appended.
        tvTime.setText(DateUtil.dateFormat(CheckUtil.intValue(item.time)).concat(":00"));
        int status = item.status;
        switch (status){
            // Bookable slot, and any status without its own branch: no status label, and every view is enabled.
            case OrderState.ORDER:
            default:
                tvStatus.setVisibility(View.GONE);
                rootView.setEnabled(true);
                tvTime.setEnabled(true);
                tvStatus.setEnabled(true);
                break;
            // The three disabled states differ only in label text. Each one sets every view's
            // enabled flag and the label's visibility, so a recycled holder keeps no earlier
            // style.
            case OrderState.ORDER_SUCCESS:
                rootView.setEnabled(false);
                tvTime.setEnabled(false);
                tvStatus.setEnabled(false);
                tvStatus.setText("已约");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case OrderState.FULL:
                rootView.setEnabled(false);
                tvTime.setEnabled(false);
                tvStatus.setEnabled(false);
                tvStatus.setText("约满");
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case OrderState.CLOSE_BUSINESS:
                rootView.setEnabled(false);
                tvTime.setEnabled(false);
                tvStatus.setEnabled(false);
                tvStatus.setText("歇业");
                tvStatus.setVisibility(View.VISIBLE);
                break;
        }
    }
}
