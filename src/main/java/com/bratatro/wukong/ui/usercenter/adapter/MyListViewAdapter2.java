/*
 * A ListView adapter that shows one name-and-price row for each element of a list that may hold
 * either consumption order items or comment-page items. `getView` inflates a row only when no
 * recycled view is given and caches its two text views in a tag holder. It then checks each
 * element's runtime type to choose which getters supply the text.
 */
package com.bratatro.wukong.ui.usercenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.usercenter.model.CommentHelperBean;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;

import java.util.List;

/**
 * 我的消费中订单项目列表的适配器
 */

public class MyListViewAdapter2<T> extends BaseAdapter {

    /**
     * May be null; `getCount` then reports 0, so the ListView asks for no rows.
     */
    private List<T> data;

    public MyListViewAdapter2(List<T> data) {
        this.data = data;
    }


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws `IndexOutOfBoundsException` from `List.get`.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to the items themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is nothing to recycle. `attachToRoot` is false
        // because the ListView adds the row itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_consumption_item1_2_layout, parent,false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Order items take their price from `getPrice`, for example 99 becomes "￥99元".
        if (data.get(position) instanceof MyConsumptionBean.DataBean.OrderItemsBean) { //我的消费页面，订单项目
            MyConsumptionBean.DataBean.OrderItemsBean orderItemsBean = (MyConsumptionBean.DataBean.OrderItemsBean) data.get(position);//项目数据
            viewHolder.tv_name.setText(orderItemsBean.getServiceName());
            viewHolder.tv_price.setText("￥" + orderItemsBean.getPrice() + "元");
        } else if (data.get(position) instanceof CommentHelperBean.ItemBean) { //评论页面,订单项目
            CommentHelperBean.ItemBean orderItemsBean = (CommentHelperBean.ItemBean) data.get(position);//项目数据,title,price
            viewHolder.tv_name.setText(orderItemsBean.getServiceName());
            viewHolder.tv_price.setText("￥" + orderItemsBean.getServiePrice() + "元");
        }

        return convertView;
    }

    /**
     * Caches the two text views of a row so that a recycled row needs no new lookups.
     */
    class ViewHolder {
        private TextView tv_name, tv_price;//项目title, 项目价格
    }
}
