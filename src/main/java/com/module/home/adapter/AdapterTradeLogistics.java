/*
 * Supplies rows of the item_trade_logistics layout for string items; convert sets nothing, so each
 * row shows the layout as inflated.
 */
package com.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterTradeLogistics extends BaseQuickAdapter<String, BaseViewHolder> {


    public AdapterTradeLogistics(List<String> mData) {
        super(R.layout.item_trade_logistics, mData);
    }


    public static AdapterTradeLogistics create() {
        return new AdapterTradeLogistics(getTestData());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    /**
     * Builds a new four-entry list on each call, so create gives four rows.
     */
    public static List<String> getTestData() {
        List<String> list = new ArrayList<>();
        list.add("0-");
        list.add("0-");
        list.add("0-");
        list.add("0-");
        return list;
    }

}
