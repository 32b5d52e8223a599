/*
 * Gives each row of a consumption-order RecyclerView one of two item layouts, chosen by the order
 * type of the row's data. The order type works as the view type: `getDefItemViewType` reads it
 * from each `MyConsumptionBean.DataBean` in `mData`, and `onCreateDefViewHolder` turns it into a
 * holder for the matching layout. Each holder looks up its child views once, in its constructor,
 * and keeps them in public fields. Filling the views with data is left to subclasses of this
 * abstract adapter.
 */
package com.bratatro.wukong.ui.usercenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.CustomLine;
import com.bratatro.wukong.ui.baitai.MyRatingBar;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;
import com.bratatro.wukong.ui.usercenter.widget.FlowViewHorizontal;
import com.bratatro.wukong.ui.usercenter.widget.MyListView;

import java.util.List;

/**
 * T is generic, but every element of the data list is cast to `MyConsumptionBean.DataBean` when
 * its view type is read, so the list must hold only such beans or a `ClassCastException` is
 * thrown.
 */
public abstract class MyConsumptionAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {

    /**
     * The constructors only pass their arguments on to the base adapter; the list is raw, so its
     * element type is not checked when it is passed in.
     */
    public MyConsumptionAdapter( List data) {
        super( data);
    }
    public MyConsumptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyConsumptionAdapter(int layoutResId, List data) {
        super(layoutResId,data);
    }
    @Override
    protected int getDefItemViewType(int position) {
        // The position must lie inside `mData`; the order type returned is used unchanged as the
        // view type.
        MyConsumptionBean.DataBean dataBean= (MyConsumptionBean.DataBean) mData.get(position);
        return dataBean.getOrderType();
    }
    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Order type 2 gets the layout with the service list, avatar row and total price, and
        // order type 1 gets the single-item layout with its own pay button. The casts to K are
        // unchecked and, through erasure, only fail later where K is used.
        if(viewType==2){
            return  (K) new MyViewHolder1(getItemView(R.layout.my_consumption_item1_layout,parent));
        }else if(viewType==1){
            return  (K) new MyViewHolder2(getItemView(R.layout.my_consumption_item2_layout,parent));
        }else {
            // Any other order type, for example 0, falls back to the base adapter's default holder
            // creation.
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }
    /**
     * Holds the views of the order-type-2 row, looked up once so that binding a recycled row needs
     * no further `findViewById` calls.
     */
    public static class MyViewHolder1 extends BaseViewHolder {

        public TextView tv_consume;//时间
        public TextView tv_date;//日期
        public TextView tv_totalPrice;//服务总价
        public MyListView listView;//底部显示的服务列表
        public FlowViewHorizontal flowView;//头像列表
        public Button btn_state;//给予评价;待付款;取消订单;去支付
        public MyRatingBar rb1, rb2, rb3, rb4;//评分星星
        public TextView tv_comment;//评价语
        public LinearLayout ll_comment;//评价layout
        public RelativeLayout rl_bottom;//给予评价layout,待付款layout,取消订单和去支付layout
        public CustomLine line;//底部分割线

        public MyViewHolder1(View itemView) {
            super(itemView);
            // Each id must exist in `my_consumption_item1_layout`; `findViewById` returns null for
            // an id the layout lacks, and the field then stays null.
            tv_consume = itemView.findViewById(R.id.tv_consume);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_totalPrice = itemView.findViewById(R.id.tv_totalPrice);
            listView= itemView.findViewById(R.id.listView);
            flowView = itemView.findViewById(R.id.flowView);
            btn_state = itemView.findViewById(R.id.btn_state);
            rb1 = itemView.findViewById(R.id.rb1);
            rb2 = itemView.findViewById(R.id.rb2);
            rb3 = itemView.findViewById(R.id.rb3);
            rb4 = itemView.findViewById(R.id.rb4);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
            line = itemView.findViewById(R.id.line);

        }
    }

    /**
     * Holds the views of the order-type-1 row. Unlike the type-2 holder it has a separate pay
     * button and a rating title, and it has no service list, avatar row or bottom divider.
     */
    public static class MyViewHolder2 extends BaseViewHolder {

        public TextView tv_time;//时间
        public TextView tv_title;//咨询订单文字
        public TextView tv_status;//咨询订单-待付款提示
        public TextView tv_price;//价格
        public TextView tv_expiration;//订单未支付取消提示
        public Button btn_pay;//去支付按钮
        public Button btn_state;//评价按钮
        public MyRatingBar rb1, rb2, rb3, rb4;
        public TextView tv_comment0;//评分title
        public TextView tv_comment;//评价语
        public LinearLayout ll_comment;//评价layout

        public MyViewHolder2(View itemView) {
            super(itemView);
            // These ids are resolved against `my_consumption_item2_layout`, the layout inflated
            // for this holder.
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_expiration = itemView.findViewById(R.id.tv_expiration);
            btn_pay = itemView.findViewById(R.id.btn_pay);
            btn_state = itemView.findViewById(R.id.btn_state);
            rb1 = itemView.findViewById(R.id.rb1);
            rb2 = itemView.findViewById(R.id.rb2);
            rb3 = itemView.findViewById(R.id.rb3);
            rb4 = itemView.findViewById(R.id.rb4);
            tv_comment0 = itemView.findViewById(R.id.tv_comment0);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_comment = itemView.findViewById(R.id.ll_comment);

        }
    }
}
