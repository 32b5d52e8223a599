/*
 * Fills rows of the given layout from a list of SheetModel items, putting each item's key name
 * into the row's action_text view.
 */
package com.module.base.dialog.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.R;
import com.module.base.dialog.model.SheetModel;

import java.util.List;

/**
 * @describe：底部选择框适配器
 */
public class SheetBottomAdapter extends BaseQuickAdapter<SheetModel, BaseViewHolder> {

    public SheetBottomAdapter(int layoutResId, @Nullable List<SheetModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetModel item) {
        // The row layout passed to the constructor must contain a view with the id action_text.
        helper.setText(R.id.action_text, item.getKeyName());
    }
}
