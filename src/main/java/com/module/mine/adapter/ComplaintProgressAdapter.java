/*
 * Draws one step of a vertical complaint progress timeline per item, with a step icon, a connector
 * above and below, a title and a date. The row's layout position is compared with the item's step
 * so that steps up to and including the current one are marked selected.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.TouSuProgressBean;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

import java.util.List;

public class ComplaintProgressAdapter extends BaseQuickAdapter<TouSuProgressBean, BaseViewHolder> {
    public ComplaintProgressAdapter(List<TouSuProgressBean> data) {
        super(R.layout.adapter_complaint_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouSuProgressBean item) {
        helper.setText(R.id.tv_step, item.title);
        RView line1 = helper.getView(R.id.view_step_line1);
        RView line2 = helper.getView(R.id.view_step_line2);
        RTextView image_step = helper.getView(R.id.image_step);
        TextView tv_date = helper.getView(R.id.tv_date);

        // The first row hides its upper connector and the last row hides its lower one, so the
        // line only joins steps that exist.
        if (helper.getLayoutPosition() == 0) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            line2.setVisibility(View.INVISIBLE);
        } else {
            line2.setVisibility(View.VISIBLE);
        }
        // Example with step 2 over four rows: rows 0 and 1 select everything, row 2 selects the
        // icon and the upper line only, and row 3 selects nothing.
        if (helper.getLayoutPosition() < item.step) {
            image_step.setSelected(true);
            line1.setSelected(true);
            line2.setSelected(true);
        } else if (helper.getLayoutPosition() == item.step) {
            image_step.setSelected(true);
            line1.setSelected(true);
            line2.setSelected(false);
        } else {
            image_step.setSelected(false);
            line1.setSelected(false);
            line2.setSelected(false);
        }
        tv_date.setText(ObjectUtils.isEmpty(item.stepDate) ? "" : item.stepDate);
    }
}
