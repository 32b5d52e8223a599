/*
 * Binds each city row to its name and its store count.
 */
package com.belmevio.appointment.ui.adapter;

import com.business.appointment.R;
import com.belmevio.appointment.entity.CityListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectCityAdapter extends BaseQuickAdapter<CityListData,BaseViewHolder> {

    public SelectCityAdapter() {
        super(R.layout.item_selectcity);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityListData item) {
        holder.setText(R.id.tv_city, item.city);
        // Concatenating with an empty string makes the count a String, so the text overload of
        // setText is used instead of the one taking an int.
        holder.setText(R.id.tv_shopsnum, "" + item.institutionCount);
    }

}
