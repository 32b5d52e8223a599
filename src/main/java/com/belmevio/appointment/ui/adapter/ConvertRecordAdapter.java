/*
 * Draws store-change records: the original store, the target store and the remark, plus a status
 * line chosen by operateType. Revoked records (-1) show "已撤销", the patient name and updateDate.
 * Type 3 shows the patient name and createDate, and may show the cancel button. Other types show
 * either a check-in label or the operator name, with operationUserTime.
 */
package com.belmevio.appointment.ui.adapter;

import android.widget.TextView;

import com.business.appointment.R;
import com.belmevio.appointment.entity.ConvertShopRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ViewUtil;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class ConvertRecordAdapter extends BaseQuickAdapter<ConvertShopRecordBean, BaseViewHolder> {

    public ConvertRecordAdapter(List<ConvertShopRecordBean> data) {
        super(R.layout.item_convert_record, data);
        // Registering the cancel button lets the host receive its taps through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.mCancelBtn);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertShopRecordBean item) {
        helper.setText(R.id.tv_shop_name, MessageFormat.format("原门店: {0}", item.curInstitutionName));
        helper.setText(R.id.tv_convert_shop_name, MessageFormat.format("更换为: {0}", item.tarInstitutionName));

        // A missing remark still shows the "备注: " prefix, with an empty value after it.
        helper.setText(R.id.tv_remark, MessageFormat.format("备注: {0}", ObjectUtils.isNotEmpty(item.remark) ? item.remark : ""));
        RTextView cancelTextView = helper.getView(R.id.mCancelBtn);
        TextView deletedTextView = helper.getView(R.id.tv_agree_status);
        // The revoked label is written for every row, so rows that are not revoked clear any text
        // left by a recycled view.
        String statusStr = item.operateType == -1 ? "已撤销" : "";
        deletedTextView.setText(statusStr);
        if (item.operateType == -1) {//撤销
            ViewUtil.setVisibility(cancelTextView, false);
            helper.setText(R.id.tv_agree_name, item.patientName);
            helper.setText(R.id.tv_apply_time, DateUtil.DATE_FORMAT_TILL.format(item.updateDate));
        }else {
            // The cancel button is hidden first so a recycled holder never keeps it visible. Only
            // type 3 can turn it back on.
            ViewUtil.setVisibility(cancelTextView, false);
            if(item.operateType == 3) {
                // The button is shown only when DateUtil.judgmentDate(createDate, current time in
                // milliseconds) returns false.
                ViewUtil.setVisibility(cancelTextView, !DateUtil.judgmentDate(item.createDate, new Date().getTime()));
                helper.setText(R.id.tv_agree_name, item.patientName);
                helper.setText(R.id.tv_apply_time, DateUtil.DATE_FORMAT_TILL.format(item.createDate));
            }else {
                // The non-short-circuit & and | evaluate every operand. The result is true only
                // for operateType 0 whose source is 0 or 3.
                if (item.operateType == 0 & (item.source == 0 | item.source == 3)) {
                    helper.setText(R.id.tv_agree_name, "到店打卡");
                    helper.setText(R.id.tv_apply_time, DateUtil.DATE_FORMAT_TILL.format(item.operationUserTime));
                } else {
                    helper.setText(R.id.tv_agree_name, item.operationUserName);
                    helper.setText(R.id.tv_apply_time, DateUtil.DATE_FORMAT_TILL.format(item.operationUserTime));
                }
            }
        }
    }

}
