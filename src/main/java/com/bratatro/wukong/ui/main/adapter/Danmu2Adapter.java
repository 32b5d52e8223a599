/*
 * Feeds a RecyclerView from a list of DanmuBean.DataBean entries, one row per entry, each inflated
 * from item_danmu_layout. onCreateViewHolder inflates a row and wraps it in MyViewHolder, whose
 * fields ButterKnife fills. onBindViewHolder then fills those fields from the entry at that
 * position. The list is kept by reference, so the row count and contents follow whatever the
 * caller's list holds when the RecyclerView asks.
 */
package com.bratatro.wukong.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.model.DanmuBean;

import java.util.List;

public class Danmu2Adapter extends RecyclerView.Adapter<Danmu2Adapter.MyViewHolder> {
    Context                                context;
    /**
     * Kept as passed, not copied; it must not be null, because getItemCount calls size() on it.
     */
    private List<DanmuBean.DataBean> data;
    LayoutInflater layoutInflater;



    public Danmu2Adapter(Context context, List<DanmuBean.DataBean> data) {
        this.context = context;
        this.data = data;
        // Looked up once from the context and reused for every row this adapter creates.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Danmu2Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, and false leaves adding the view to the
        // RecyclerView.
        View view = layoutInflater.inflate(R.layout.item_danmu_layout, parent, false);
        return new Danmu2Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DanmuBean.DataBean item = data.get(position);
        // A null entry hides its row instead of failing. Holders are recycled, so the next line
        // must show the row again for a non-null entry.
        if (item == null){
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // Loads the avatar with a circular crop, showing icon_default2 while loading and when the
        // load fails.
        Glide.with(context).load(item.getHeadImgUrl()).
                transform(new GlideCircleTransform(context)).
                error(R.mipmap.icon_default2).
                placeholder(R.mipmap.icon_default2)
                .into(holder.iv_icon);
        holder.tv_time.setText(item.getTime());
        holder.tv_item.setText(item.getType());
        holder.tv_user.setText(item.getName());
        holder.tv_shop.setText(item.getShopName());
        holder.tv_item_name.setText(item.getItemName());
        // The item-name view is hidden when the name is null or empty, for example "" gives GONE,
        // and it is shown again otherwise because the holder may be reused.
        holder.tv_item_name.setVisibility(TextUtils.isEmpty(item.getItemName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * The fields are package-visible so the binding class in this package can assign and clear
     * them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_shop)
        TextView tv_shop;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
