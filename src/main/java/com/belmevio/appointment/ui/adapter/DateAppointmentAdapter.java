/*
 * Draws a grid or list of time slots with a single selected position held in clickTemp. getView
 * reuses rows through a tag-stored Holder. A status of 0 draws a grey row with the status label
 * and 5dp vertical padding, whatever the selection. Any other status draws 13dp padding and no
 * label, in blue with light text when the row is selected and in grey otherwise. setSeclection
 * changes the selection and redraws every row.
 */
package com.belmevio.appointment.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.appointment.R;
import com.belmevio.appointment.entity.DateAppointmentData;
import com.module.library.utils.DensityUtils;

import java.util.List;

public class DateAppointmentAdapter extends BaseAdapter {

	private List<DateAppointmentData> dateBeanList;
	private final Context mContext;
	/**
	 * -1 means no row is selected. Any value matching no position has the same effect.
	 */
	private int clickTemp = -1;

	class Holder {
		TextView tv_status;
		TextView tv_time;
		LinearLayout ll_bg;
	}

	public DateAppointmentAdapter(Context mContext, List<DateAppointmentData> mList) {
		this.mContext = mContext;
		dateBeanList = mList;
	}

	/**
	 * Redraws every row so the old selection loses its highlight and the new one gains it.
	 */
	public void setSeclection(int position) {
		clickTemp = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dateBeanList.size();
	}

	@Override
	public DateAppointmentData getItem(int position) {
		return dateBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Row views are inflated only when there is no view to reuse. The Holder is stored as the
		// view's tag so later calls skip the findViewById lookups.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext)
					.inflate(R.layout.item_dateappointment, null);
			holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.tv_time.setText(dateBeanList.get(position).getTime());
		// Status 0 rows ignore clickTemp, so a selected row with status 0 still draws grey.
		if (dateBeanList.get(position).getStatus() == 0) {
			holder.tv_status.setVisibility(View.VISIBLE);
			holder.tv_time.setTextColor(Color.parseColor("#BEC3C9"));
			holder.ll_bg.setBackgroundResource(com.module.ui.R.drawable.shape_earnmoney_grey_radius5_bg);
			holder.ll_bg.setPadding(DensityUtils.dip2px(mContext, 20),
					DensityUtils.dip2px(mContext, 5), DensityUtils.dip2px(mContext, 20),
					DensityUtils.dip2px(mContext, 5));
		} else {
			holder.tv_status.setVisibility(View.GONE);
			holder.ll_bg.setPadding(DensityUtils.dip2px(mContext, 20),
					DensityUtils.dip2px(mContext, 13), DensityUtils.dip2px(mContext, 20),
					DensityUtils.dip2px(mContext, 13));
			// Background and text colour are set in both branches so a recycled row never keeps
			// the previous row's highlight.
			if (clickTemp == position) {
				holder.ll_bg.setBackgroundResource(com.module.ui.R.drawable.shape_earnmoney_blue_radius5_bg);
				holder.tv_time.setTextColor(Color.parseColor("#FBFBFB"));
			}else {
				holder.ll_bg.setBackgroundResource(com.module.ui.R.drawable.shape_earnmoney_grey_radius5_bg);
				holder.tv_time.setTextColor(Color.parseColor("#303132"));
			}
		}
		return convertView;
	}
}
