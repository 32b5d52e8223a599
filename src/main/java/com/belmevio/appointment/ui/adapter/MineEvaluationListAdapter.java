/*
 * Draws evaluation list rows with therapist, store and project names, a date and an action label.
 * adapter_type, fixed at construction, picks the variant. Type 0 shows endDate and "去评价". Any
 * other type shows scoreDate and "去查看". The go_detail view is registered so the host receives its
 * taps through the child-click listener.
 */
package com.belmevio.appointment.ui.adapter;

import com.business.appointment.R;
import com.belmevio.appointment.entity.MineEvaluationListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.TimeUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class MineEvaluationListAdapter extends BaseQuickAdapter<MineEvaluationListResponse.ListDataBean, BaseViewHolder> {

	/**
	 * Only 0 and non-zero are told apart, so every non-zero value behaves the same.
	 */
	private int adapter_type = 0;

	/**
	 * 列表构造函数
	 *
	 * @param data
	 */
	public MineEvaluationListAdapter(List<MineEvaluationListResponse.ListDataBean> data, int adapter_type) {
		super(R.layout.adapter_evaluation_list_item, data);
		this.adapter_type = adapter_type;
		addChildClickViewIds(R.id.go_detail);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, MineEvaluationListResponse.ListDataBean listBean) {
		baseViewHolder.setText(R.id.tv_director_name, listBean.therapistName);
		baseViewHolder.setText(R.id.tv_shop_name, listBean.institutionName);
		baseViewHolder.setText(R.id.tv_project_info, listBean.projectName);
		if (adapter_type == 0) {
			// A null date shows "--" instead of a formatted year-month-day.
			baseViewHolder.setText(R.id.tv_date, listBean.endDate != null ? TimeUtils.millis2String(listBean.endDate, TimeUtils.FORMAT_YEAR_MONTH_DAY) : "--");
		} else {
			baseViewHolder.setText(R.id.tv_date, listBean.scoreDate != null ? TimeUtils.millis2String(listBean.scoreDate, TimeUtils.FORMAT_YEAR_MONTH_DAY) : "--");
		}
		RTextView go_detail = baseViewHolder.getView(R.id.go_detail);
		// The label follows the same type test as the date, so the date field and the action
		// always match.
		go_detail.setText(adapter_type == 0 ? "去评价" : "去查看");
	}

}
