package cn.evrevex.core.widget.recyclerview.listener;

import android.view.View;

import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;

/** Click on a row of a BaseQuickAdapter; position is the index in its data. */
public abstract class OnItemClickListener {
    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);
}
