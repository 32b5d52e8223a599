/*
 * Draws store cards for a home-page list. Each card has an image loaded by URL, plus name, phone,
 * address and a distance line. Empty fields are replaced by fixed placeholders. The operation
 * button and phone view are registered for child clicks, so the host handles those taps through
 * the adapter's listener.
 */
package com.belmevio.appointment.ui.adapter;

import android.widget.TextView;

import com.business.appointment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.ui.common.bean.CityStoreDataBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

/**
 * 首页分店列表适配器
 */
public class HomeAppointmentStoreAdapter extends BaseQuickAdapter<CityStoreDataBean, BaseViewHolder> {

    public HomeAppointmentStoreAdapter(List<CityStoreDataBean> data) {
        super(R.layout.item_exchangestore, data);
        // Taps on the operation button and the phone text reach the host through the child-click
        // listener, not the item-click listener.
        addChildClickViewIds(R.id.btn_operation, R.id.tv_tel);
    }

    /**
     * Same as the constructor. The list is handed to the base adapter as its data.
     */
    public static HomeAppointmentStoreAdapter create(List<CityStoreDataBean> data){
        return new HomeAppointmentStoreAdapter(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityStoreDataBean item) {
        RImageView avatarImg = helper.getView(R.id.iv_img);
        ImageLoader.getInstance().loadImage(item.imageUrl).into(avatarImg);
        helper.setText(R.id.tv_name, CheckUtil.isEmpty(item.name) ? "----" : item.name);
        helper.setText(R.id.tv_tel, CheckUtil.isEmpty(item.tel) ? "" : item.tel);
        helper.setText(R.id.tv_address, CheckUtil.isEmpty(item.addr) ? "-----" : item.addr);
        // An empty seat value gives "据您未知". Any other value is written after "据您" unchanged.
        helper.setText(R.id.tv_distance, MessageFormat.format("据您{0}", CheckUtil.isEmpty(item.seat) ? "未知" : item.seat));

        TextView operationBtn = helper.getView(R.id.btn_operation);
    }
}
