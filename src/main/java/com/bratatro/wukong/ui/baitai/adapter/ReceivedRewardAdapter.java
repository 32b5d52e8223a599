/*
 * Shows a list of reward goods, each row with its goods name, slogan and an icon that marks
 * whether it is the selected entry. Selection lives in a position-to-Boolean map that the
 * constructor fills with false for every index. setItemClick makes one position true and redraws
 * the list, and getSelectedPositon reads that position back.
 */
package com.bratatro.wukong.ui.baitai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.model.NoteRewardBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivedRewardAdapter<T> extends BaseAdapter {
    private List<T> data;
    private final Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds one selection flag per list position. After setItemClick, at most one entry is true.
     */
    private Map<Integer, Boolean> map;

    public ReceivedRewardAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Keys 0 to size-1 start false, so getView's map.get(position) finds a value for each
        // position that existed at construction. Until the first click, getSelectedPositon returns
        // -1.
        map = new HashMap<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(
                    R.layout.received_reward_listview_adapter_layout, parent,
                    false);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Whatever T is, each item must be a NoteRewardBean.DataBean; any other type throws
        // ClassCastException here.
        final NoteRewardBean.DataBean dataBean = (NoteRewardBean.DataBean) data.get(position);
        holder.tv1.setText(dataBean.getGoodsName());
        holder.tv2.setText(dataBean.getSloganl());
        if (map.get(position)){
            holder.image1.setImageResource(R.mipmap.icon_reward_seleted);
        }else {
            holder.image1.setImageResource(R.mipmap.icon_reward_normal);
        }

        return convertView;
    }

    /**
     * Clears every flag before setting the one at position, so selecting 2 after 0 leaves only 2
     * true. notifyDataSetChanged then makes getView redraw the icons from the map.
     */
    public void setItemClick(int position) {
        for (int i = 0; i < map.size(); i++) {
            map.put(i, false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }
    /**
     * Returns the first key whose flag is true, or -1 when none is. setItemClick leaves at most
     * one flag true, so HashMap iteration order cannot change the answer.
     */
    public int getSelectedPositon() {
        for (Integer index:map.keySet()){
            if (map.get(index)){
                return index;
            }
        }
        return -1;
    }

    /**
     * Holds a row's child views and is stored as the row's tag, so a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        TextView tv1;
        TextView tv2;
        ImageView image1;

    }
}
