/*
 * A RecyclerView adapter listing ExchangeRecordsData entries, each with date, status, product
 * info, coin and number text and an optional action button. The status string picks the status
 * text color, and the type number decides whether the action button shows and what it says. Each
 * bind stores the position as the button's tag. The adapter, acting as the button's click
 * listener, forwards the view and position to an OnItemClick listener if one was set.
 */
package module.mivatra.common.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.ui.R;
import com.module.ui.common.bean.ExchangeRecordsData;

import java.util.List;

public class ExchangeRecordsAdapter extends RecyclerView.Adapter<ExchangeRecordsAdapter.Holder> implements View.OnClickListener {
    /**
     * The list is kept by reference and read live by getItemCount and binding, so every change
     * must be followed by a notify call.
     */
    private List<ExchangeRecordsData> mList;
    private Context mContext;
    private OnItemClick onItemClick;

    public ExchangeRecordsAdapter(Context context, List<ExchangeRecordsData> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exchangerecords, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_date.setText(mList.get(position).getDate());
        String status = mList.get(position).getStatus();
        // The first two statuses share one color and the third gets another. Any other status, or
        // null, sets no color, so the row keeps the color last applied to this recycled holder.
        // setText below still shows the raw status string.
        if ("待领取".equals(status)) {
            holder.tv_status.setTextColor(Color.parseColor("#FB363B"));
        } else if ("待发货".equals(status)) {
            holder.tv_status.setTextColor(Color.parseColor("#FB363B"));
        } else if ("已完成".equals(status)) {
            holder.tv_status.setTextColor(Color.parseColor("#919398"));
        }
        holder.tv_status.setText(status);
        holder.tv_productinfo.setText(mList.get(position).getProductinfo());
        holder.tv_coin.setText(mList.get(position).getCoin());
        holder.tv_number.setText(mList.get(position).getNumber());
        int type = mList.get(position).getType();
        // Type 0 hides the button, and types 1 and 2 show it with different labels. Other types
        // leave the visibility and label as this holder last had them.
        if (type == 0) {
            holder.btn_operation.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.btn_operation.setVisibility(View.VISIBLE);
            holder.btn_operation.setText("导航到店");
        } else if (type == 2) {
            holder.btn_operation.setVisibility(View.VISIBLE);
            holder.btn_operation.setText("提醒发货");
        }
        // The adapter itself is the listener for every row, and the tag set next tells onClick
        // which row was pressed. Only btn_operation is wired; the rest of the row has no click
        // handling here.
        holder.btn_operation.setOnClickListener(this);
        holder.btn_operation.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.onItemClick = itemClick;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored. The tag is unboxed as the Integer stored in
        // onBindViewHolder.
        if (onItemClick != null) {
            onItemClick.setOnItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClick {
        void setOnItemClick(View view, int position);
    }

    /**
     * Each child view is looked up once, at creation, so binding avoids repeated findViewById
     * calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_date;
        private TextView tv_status;
        private ImageView iv_img;
        private TextView tv_productinfo;
        private TextView tv_coin;
        private TextView tv_number;
        private TextView btn_operation;

        public Holder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_productinfo = itemView.findViewById(R.id.tv_productinfo);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            tv_number = itemView.findViewById(R.id.tv_number);
            btn_operation = itemView.findViewById(R.id.btn_operation);
        }
    }
}
