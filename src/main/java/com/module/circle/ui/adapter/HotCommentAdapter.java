/*
 * Shows CommenData entries as single lines, with the name in dark text and the content in grey,
 * both built as HTML and parsed into coloured spans. A colon follows the name only for type 0.
 * Tapping a line passes its data object to the OnItemClick callback.
 */
package com.module.circle.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.CommenData;

import java.util.List;

public class HotCommentAdapter extends BaseQuickAdapter<CommenData, BaseViewHolder> {

    /**
     * Starts with no data list; entries are supplied later through the base adapter.
     */
    public static HotCommentAdapter create() {
        return new HotCommentAdapter(null);
    }

    /*定义接口，Adapter中定义setOnItemClick()方法*/
    public interface OnItemClick {
        void setOnItemClick(CommenData data);
    }

    private OnItemClick onItemClick;

    public HotCommentAdapter( List<CommenData> list) {
        super(R.layout.adapter_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommenData data) {

        TextView mcontent= helper.findView(R.id.tv_content);

        if(data.getType() ==0){
            // Html.fromHtml turns the font tags into colour spans. The type 0 branch adds a colon
            // after the name, and the other branch does not.
            mcontent.setText(  Html.fromHtml("<font color='#303132'>"+data.getName()+":</font><font color='#919398'>"+data.getContent()+"</font>")  );

        }else {
            mcontent.setText(Html.fromHtml("<font color='#303132'>" + data.getName() + "</font><font color='#919398'>" + data.getContent() + "</font>"));
        }

        // Holds the adapter position from bind time; it is not updated if rows shift without this
        // row being rebound.
        mcontent.setTag(helper.getAdapterPosition());

        mcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time and receives the object bound to this row, not
                // a position.
                onItemClick.setOnItemClick(data);
            }
        });
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
