/*
 * Shows saved addresses, one row each: a name line whose phone number is first passed through
 * MobileUtils.middleReplaceStar, a line joining province, city, region and detail address, and a
 * default tag. Taps on the edit icon are forwarded to the adapter's child-click listener.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.MobileUtils;
import com.module.mine.R;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.ui.model.UserAddressBean;

public class MyAddressAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    public static MyAddressAdapter create() {
        return new MyAddressAdapter();
    }

    public MyAddressAdapter() {
        super(R.layout.adapter_my_address);
        // Registering the id here is what makes BaseQuickAdapter forward clicks on the edit icon
        // to the child-click listener that the screen sets.
        addChildClickViewIds(R.id.icon_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAddressBean item) {
        ImageView iconEdit = holder.getView(R.id.icon_edit);
        RTextView tagDefault = holder.getView(R.id.tag_default);
        // Both lines come from string resources with format arguments, so the order of values
        // passed must match the placeholders in address_name_format and address_city_format.
        holder.setText(R.id.address_name, getContext().getString(R.string.address_name_format, item.userName, MobileUtils.middleReplaceStar(item.userPhone)));
        holder.setText(R.id.address_content, getContext().getString(R.string.address_city_format,
                item.provinceName, item.cityName, item.regionName, item.detailAddress));

        int defaultFlag = item.defaultFlag;
        // Only a flag of exactly 1 shows the tag. INVISIBLE rather than GONE keeps the tag's
        // space, so rows line up whether or not they are the default.
        tagDefault.setVisibility(1 == defaultFlag ? View.VISIBLE : View.INVISIBLE);
    }
}
