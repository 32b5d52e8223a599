/*
 * Pairs one item layout resource with a list of items. NestFullListView inflates that layout for
 * each item and passes the item, its position and a holder to the subclass's onBind.
 */
package com.module.ui.nestfulllistview;

import java.util.List;

/**
 * Item layout and data of a NestFullListView; onBind fills each item.
 */
public abstract class NestFullListViewAdapter<T> {

    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
