/*
 * Lists candidate exchange stores in a RecyclerView, showing each store's name, address, distance
 * from the user and a booking button. The user's coordinates stay at 0,0 until
 * setNewInstance(list, lon, lat) supplies them together with the list. convert then measures from
 * that point to each store's location.
 */
package com.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.ui.common.bean.CityStoreDataBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.BaiDuMapUtils;

/**
 * 兑换店选择列表适配器
 */
public class AppointmentStoreExchangeAdapter extends BaseQuickAdapter<CityStoreDataBean, BaseViewHolder> {
    /**
     * User longitude and latitude shared by every row's distance; the three-argument
     * setNewInstance is the only place that sets them.
     */
    private double mCurrentLon = 0.000000;
    private double mCurrentLat = 0.000000;

    public AppointmentStoreExchangeAdapter(List<CityStoreDataBean> list) {
        super(R.layout.item_exchangestore, list);
        // Registers the booking button and the phone number so taps on them reach the adapter's
        // child-click listener instead of the row click.
        addChildClickViewIds(R.id.btn_operation, R.id.tv_tel);
    }

    public void setNewInstance(List<CityStoreDataBean> list, double lon, double lat) {
        super.setNewInstance(list);
        mCurrentLat = lat;
        mCurrentLon = lon;
    }

    public static AppointmentStoreExchangeAdapter create(List<CityStoreDataBean> list) {
        return new AppointmentStoreExchangeAdapter(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityStoreDataBean item) {
        RImageView iv_img = helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_address, item.addr);

        // location is expected as "lon,lat", so "116.40,39.90" gives lon 116.40 and lat 39.90. A
        // missing value, or one without a comma, shows a fixed 0 m distance instead.
        if (!CheckUtil.isEmpty(item.location) && item.location.split(",").length > 1) {
            String[] array = item.location.split(",");
            double store_lon = CheckUtil.doubleValue(array[0]);//经度
            double store_lat = CheckUtil.doubleValue(array[1]);//纬度
            String receivePrice = BaiDuMapUtils.getTwoPointDistance(store_lon, store_lat, mCurrentLon, mCurrentLat);
            helper.setText(R.id.tv_distance, MessageFormat.format("据您{0}", receivePrice));
        } else {
            helper.setText(R.id.tv_distance, MessageFormat.format("据您{0}", "0米"));
        }

        helper.setText(R.id.btn_operation, "预约领取");
        helper.getView(R.id.btn_operation).setVisibility(View.VISIBLE);
    }
}
