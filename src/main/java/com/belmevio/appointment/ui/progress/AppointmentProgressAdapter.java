/*
 * Binds a list of ProgressBean items to timeline rows. Each row gets a dot icon and a title color
 * that depend on the bean's check flag, two lines of text, and an action button that shows only
 * when the bean has button text. Button taps go through the adapter's child-click mechanism. The
 * connecting line is hidden under the last row, so the timeline ends cleanly.
 */
package com.belmevio.appointment.ui.progress;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.business.appointment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;
import com.ruffian.library.widget.RTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AppointmentProgressAdapter extends BaseQuickAdapter<ProgressBean, BaseViewHolder> {
	public static AppointmentProgressAdapter create(List<ProgressBean> mList) {
		return new AppointmentProgressAdapter(mList);
	}
	
	public AppointmentProgressAdapter(@Nullable List<ProgressBean> data) {
		super(R.layout.item_progress_appoint, data);
		// Registers the button with BaseQuickAdapter, so its taps reach the child-click listener
		// along with the row position.
		addChildClickViewIds(R.id.action_button);
	}
	
	@Override
	protected void convert(@NotNull BaseViewHolder holder, ProgressBean bean) {
		ImageView iconView = holder.getView(R.id.iv_dot);
		TextView tvTitle = holder.getView(R.id.tv_title);
		TextView tvContent = holder.getView(R.id.tv_create_date);
		TextView tvHint = holder.getView(R.id.tv_describe);
		RTextView mButton = holder.getView(R.id.action_button);
		// Hides the connector only for the final item. With 3 items, position 2 equals size - 1
		// and its line is gone.
		holder.setGone(R.id.view_line, holder.getLayoutPosition() == getData().size() - 1);
		// Both branches set the icon and the color, because recycled holders keep the styling of
		// the row they showed before.
		if (bean.isCheck()) {
			iconView.setImageResource(R.mipmap.process_icon_blue);
			tvTitle.setTextColor(Color.parseColor("#2E7FFF"));
		} else {
			iconView.setImageResource(R.mipmap.process_icon_nor);
			tvTitle.setTextColor(Color.parseColor("#919398"));
		}
		tvTitle.setText(bean.getProgressTitle());
		// A null or empty right text becomes "", which clears any text left over from a recycled
		// row.
		tvContent.setText(CheckUtil.isEmpty(bean.getRightText()) ? "" : bean.getRightText());
		tvHint.setText(bean.getBottomText());
		// A null or empty buttonValue hides the button. Visibility is set in both branches so that
		// a recycled row never keeps a stale button.
		if (CheckUtil.isEmpty(bean.getButtonValue())) {
			mButton.setVisibility(View.GONE);
		} else {
			mButton.setVisibility(View.VISIBLE);
			mButton.setText(bean.getButtonValue());
		}
	}
}
