/*
 * A plain RecyclerView adapter that shows ConvertData entries, each with a title, description,
 * coin text and status view. Binding stores the row position as the status view's tag and makes
 * the adapter that view's click listener. onClick then forwards the view and that position to an
 * optional OnItemClick listener installed through setOnItemClick.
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
import com.module.ui.common.bean.ConvertData;

import java.util.List;

public class ConvertAdapter extends RecyclerView.Adapter<ConvertAdapter.Holder> implements View.OnClickListener {

    /**
     * The list is held by reference. getItemCount and binding read it live, so the caller must
     * notify the adapter after changing it.
     */
    private List<ConvertData> mList;
    private Context mContext;
    private OnItemClick onItemClick;

    public ConvertAdapter(Context context, List<ConvertData> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_convert, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_title.setText(mList.get(position).getTitle());
        holder.tv_des.setText(mList.get(position).getDes());
        holder.tv_coin.setText(mList.get(position).getCoin());
        int type = mList.get(position).getType();
        // The background comes from the data item for every type. Text and color are set only for
        // types 0 and 1, so any other type keeps the text and color this recycled holder last
        // showed.
        holder.tv_status.setBackgroundResource(mList.get(position).getDrawable());
        if (type == 0) {
            holder.tv_status.setTextColor(Color.parseColor("#919398"));
            holder.tv_status.setText("已兑完");
        } else if (type == 1) {
            holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_status.setText("立即兑换");
        }
        // The tag carries the bound position to onClick. It is rewritten on every bind, so a
        // recycled holder reports its current row, but it goes stale if items move without a
        // rebind.
        holder.tv_status.setTag(position);
        holder.tv_status.setOnClickListener(this);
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
        // Clicks that arrive before a listener is set are dropped. The cast unboxes the Integer
        // tag stored in onBindViewHolder.
        if (onItemClick != null) {
            onItemClick.setOnItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClick {
        void setOnItemClick(View view, int position);
    }

    /**
     * Looks up each child view once, when the row is inflated, so that binding does not repeat
     * findViewById calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private TextView tv_title;
        private TextView tv_des;
        private TextView tv_coin;
        private TextView tv_status;

        public Holder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
