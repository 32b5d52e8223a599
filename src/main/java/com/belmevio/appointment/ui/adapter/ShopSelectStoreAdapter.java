/*
 * Binds store rows showing an image, name, phone, address and a distance line, with placeholders
 * for empty fields. Taps on the phone text and the operation button go to the host's child-click
 * listener. The operation button itself is hidden on every row.
 */
package com.belmevio.appointment.ui.adapter;

import android.view.View;

import com.business.appointment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.ui.common.bean.CityStoreDataBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

public class ShopSelectStoreAdapter extends BaseQuickAdapter<CityStoreDataBean, BaseViewHolder> {
    private double mCurrentLon = 0;
    private double mCurrentLat = 0;

    public ShopSelectStoreAdapter(List<CityStoreDataBean> data) {
        super(R.layout.item_exchangestore, data);
        // Registering these ids is what makes the base adapter forward their clicks to an
        // item-child listener.
        addChildClickViewIds(R.id.btn_operation, R.id.tv_tel);
    }

    /**
     * Replaces the list through the base method and also records the caller's longitude and
     * latitude in the fields.
     */
    public void setNewInstance(List<CityStoreDataBean> data, double lon, double lat) {
        super.setNewInstance(data);
        mCurrentLat = lat;
        mCurrentLon = lon;
    }

    public static ShopSelectStoreAdapter create(List<CityStoreDataBean> data) {
        return new ShopSelectStoreAdapter(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CityStoreDataBean cityStoreDataBean) {
        RImageView imageView = baseViewHolder.getView(R.id.iv_img);
        ImageLoader.getInstance().loadImage(cityStoreDataBean.imageUrl).into(imageView);

        // Empty name and address fall back to dash strings of different lengths, while an empty
        // phone shows blank.
        baseViewHolder.setText(R.id.tv_name, CheckUtil.isEmpty(cityStoreDataBean.name) ? "----" : cityStoreDataBean.name);
        baseViewHolder.setText(R.id.tv_tel, CheckUtil.isEmpty(cityStoreDataBean.tel) ? "" : cityStoreDataBean.tel);
        baseViewHolder.setText(R.id.tv_address, CheckUtil.isEmpty(cityStoreDataBean.addr) ? "-----" : cityStoreDataBean.addr);
        // An empty seat value gives the distance line an unknown placeholder instead of a blank.
        baseViewHolder.setText(R.id.tv_distance, MessageFormat.format("据您{0}", CheckUtil.isEmpty(cityStoreDataBean.seat) ? "未知" : cityStoreDataBean.seat));
        baseViewHolder.getView(R.id.btn_operation).setVisibility(View.GONE);
    }
}
