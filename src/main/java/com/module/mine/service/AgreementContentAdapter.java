/*
 * Renders an agreement as a list of titled sections, each showing its own nested list of body
 * parts. On each bind, the outer adapter sets the section title. It then gives the row's inner
 * RecyclerView a new vertical LinearLayoutManager and a new inner adapter over that section's
 * parts, passing payType along. The inner adapter turns each part into formatted text according to
 * its type.
 */
package com.module.mine.service;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.AgreementTempleModel;

import java.util.List;

public class AgreementContentAdapter extends BaseQuickAdapter<AgreementTempleModel, BaseViewHolder> {
    /**
     * Passed unchanged to every inner adapter the outer adapter creates.
     */
    private int payType;//是否显示已选择

    public AgreementContentAdapter(@Nullable List<AgreementTempleModel> data, int payType) {
        super(R.layout.adapter_agreement_content, data);
        this.payType = payType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementTempleModel item) {
        helper.setText(R.id.tv_label_title, item.title)
        ;

        RecyclerView recyclerView = helper.getView(R.id.recycler_body);
        // A new layout manager and adapter are installed on each bind because a recycled row would
        // otherwise keep showing the previous section's parts.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BodyContentAdapter bodyContentAdapter = new BodyContentAdapter(item.parts, payType);
        recyclerView.setAdapter(bodyContentAdapter);
    }

    private static final class BodyContentAdapter extends BaseQuickAdapter<AgreementTempleModel.PartsDTO, BaseViewHolder> {
        private String selectPay = "<font><span style='color:#2E7FFF'>[已选择]</span></font>";
        private int payType;//是否显示已选择

        public BodyContentAdapter(@Nullable List<AgreementTempleModel.PartsDTO> data, int payType) {
            super(R.layout.adapter_agreement_content_body, data);
            this.payType = payType;
        }

        @Override
        protected void convert(BaseViewHolder helper, AgreementTempleModel.PartsDTO item) {

            TextView tvLabelContent = helper.getView(R.id.tv_label_content);
            // A part of type text is shown by interpreting its value as HTML.
            if (item.type.equals("text")) {
                tvLabelContent.setText(Html.fromHtml(item.value));
            }
            // A select part with at least one option joins all options back to back with no
            // separator, so options "A" and "B" become "AB", which is then rendered as HTML. A
            // select part with no options leaves the TextView's text unchanged.
            if (item.type.equals("select") && ObjectUtils.isNotEmpty(item.options)) {
                StringBuilder value = new StringBuilder();
                for (int i = 0; i < item.options.size(); i++) {
                    value.append(item.options.get(i));
                }

                tvLabelContent.setText(Html.fromHtml(value.toString()));
            }
        }
    }
}
