/*
 * Shows a bottom sheet with a close icon and a vertical list whose rows are inflated from
 * item_consume_pay_show. showPop is the entry point: it wraps a new instance in an XPopup builder
 * and shows it. XPopup inflates the layout returned by getImplLayoutId, and onCreate then looks up
 * the views, wires the close icon and attaches the adapter. The adapter's convert binds nothing,
 * so each row appears as the item layout was inflated.
 */
package com.module.mine.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.mine.R;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRefundPayMingXiPopup extends BottomPopupView {

    public static void showPop(Context context) {
        new XPopup.Builder(context)
                .asCustom(new ConsumeRefundPayMingXiPopup(context))
                .show();
    }

    public ConsumeRefundPayMingXiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_consume_pay_mingxi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_close);

        // Tapping the close icon is the only click handler this class installs, and it just
        // dismisses the sheet.
        ivClose.setOnClickListener(v -> {
            dismiss();
        });


        RecyclerView recyclerView = findViewById(R.id.recycler_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list has three identical entries, so it shows exactly three rows. The row count
        // follows the list size, not the text, because convert never reads the string.
        List<String> listData = new ArrayList<>();
        listData.add("-----");
        listData.add("-----");
        listData.add("-----");
        recyclerView.setAdapter(new ListItemAdapter(listData));
    }

    public static final class ListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListItemAdapter(List<String> data) {
            super(R.layout.item_consume_pay_show, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {

        }
    }
}
