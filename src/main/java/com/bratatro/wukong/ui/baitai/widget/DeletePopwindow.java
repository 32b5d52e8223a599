/*
 * A small popup of fixed size that shows a delete layout. Any tap on its content calls the
 * listener set through setOnItemClickListener. The popup does not dismiss itself on that tap, so
 * closing it is left to the caller.
 */
package com.bratatro.wukong.ui.baitai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class DeletePopwindow extends PopupWindow {
    private OnClickListener onClickListener;

    public DeletePopwindow(Context context) {
        this(context, null);
    }

    public DeletePopwindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletePopwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent because the popup has no parent view. Its size comes from
        // the setWidth and setHeight calls that follow.
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_delete_layout, null);
        setContentView(root);
        // 53dp by 38dp, converted to pixels for this context's display.
        setWidth(DisplayUtils.dp2px(context, 53));
        setHeight(DisplayUtils.dp2px(context, 38));
        setOutsideTouchable(true);
        setTouchable(true);
        // The whole root view is the tap target, and with no listener set a tap does nothing.
        root.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onClick();
            }
        });
    }

    public void setOnItemClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
