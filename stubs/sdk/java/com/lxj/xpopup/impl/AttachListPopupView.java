// Stand-in for XPopup 2.x AttachListPopupView: a list of texts; a tap reports its index and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stub: the rows show in a centred Dialog and are not placed beside popupInfo.atView, as XPopup's
 * attached list is.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setPadding(p, p, p, p);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(index, data[index]);
                dismiss();
            });
            list.addView(item);
        }
        addView(list);
    }
}
