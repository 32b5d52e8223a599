/*
 * Supplies row views to the xdanmuku danmaku widget for DanmuEntity items. getView inflates
 * danmu_layout for type 0, or reuses a given convertView, and keeps a ViewHolder1 in the view's
 * tag. showType1 then fills in the avatar, time, content, user name and shop. getViewTypeArray
 * declares type 0 as the only view type, and getSingleLineHeight measures a fresh layout to report
 * one row's height.
 */
package com.bratatro.wukong.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.orzangleli.xdanmuku.XAdapter;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.model.DanmuEntity;

public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private Context context;

    public DanmuAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(DanmuEntity entity, View convertView) {
        // This stays null for any type other than 0; such an entity is never filled, and a null
        // convertView is returned as null.
        ViewHolder1 holder = null;
        if (convertView == null) {
            if (entity.getType() == 0) {
                // Inflated with no parent, so the layout's root layout params are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.danmu_layout, null);
                holder = new ViewHolder1();
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_shop=convertView.findViewById(R.id.tv_shop);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.iv_icon = convertView.findViewById(R.id.iv_icon);
                // The tag keeps the holder, so a reused view skips the findViewById lookups.
                convertView.setTag(holder);
            }
        } else {
            switch (entity.getType()) {
                case 0:
                    // The tag is cast to ViewHolder1, so any reused view must have come from
                    // danmu_layout.
                    holder = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        switch (entity.getType()) {
            case 0:
                showType1(holder, entity);
                break;
        }
        return convertView;
    }

    /**
     * Type1 显示
     */
    private void showType1(ViewHolder1 holder, DanmuEntity entity) {
        Glide.with(context).load(entity.getIconPath()).
                transform(new GlideCircleTransform(context)).
                error(R.mipmap.icon_default2).
                placeholder(R.mipmap.icon_default2)
                .into(holder.iv_icon);
        holder.tv_time.setText(entity.getTime());
        holder.tv_content.setText(entity.getContent());
        holder.tv_name.setText(entity.getUserName());
        holder.tv_shop.setText(entity.getShop());
    }


    /**
     * 设置viewtype，复写此方法
     */
    @Override
    public int[] getViewTypeArray() {
        // Fills the array with 0..length-1, which gives {0} for a size of 1.
        int[] typeArray = new int[1];
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = i;
        }
        return typeArray;
    }

    @Override
    public int getSingleLineHeight() {
        View view = LayoutInflater.from(context).inflate(R.layout.danmu_layout, null);
        // A spec of 0 is UNSPECIFIED with size 0, so the view is measured at its wanted size,
        // unconstrained.
        view.measure(0, 0);
        // Adds 80 pixels to the measured height; for example, 120 measured gives 200.
        return view.getMeasuredHeight()+80;
    }

    /**
     * Holds the five views looked up once from danmu_layout, so later binds of a reused view read
     * them from the tag.
     */
    class ViewHolder1 {
        public TextView tv_time,tv_shop;
        public TextView   tv_name;
        public TextView   tv_content;
        public ImageView  iv_icon;


    }

}
