/*
 * A focusable popup built from a layout with two text items. Tapping either item dismisses the
 * popup and then reports a position to the listener, if one is set: 0 for share and 1 for
 * complaint.
 */
package com.bratatro.wukong.ui.skindetect.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bratatro.wukong.R;

/**
 * The expert page's "more" menu: item 0 share, item 1 complain.
 */
public class MyPop extends PopupWindow {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MyPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_expert_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here the fully transparent color 0, lets setOutsideTouchable
        // dismiss the popup on touches outside its content.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_share).setOnClickListener(v -> itemClick(0));
        view.findViewById(R.id.tv_complaint).setOnClickListener(v -> itemClick(1));
    }

    private void itemClick(int position) {
        // The popup is closed before the listener runs, whether or not a listener is set.
        dismiss();
        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
