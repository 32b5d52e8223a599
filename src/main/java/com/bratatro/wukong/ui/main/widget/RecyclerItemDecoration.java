/*
 * Spaces grid items: every item gets itemSpace below it, and also a left gap of itemSpace unless
 * its layout position is a multiple of itemNum. For example, with itemNum 3, positions 0, 3 and 6
 * sit flush left, while 1, 2, 4 and 5 are indented.
 */
package com.bratatro.wukong.ui.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;//间距
    private int itemNum;//列数

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom =itemSpace;
        int i = parent.getChildLayoutPosition(view);
        if (i%itemNum==0){
            outRect.left = 0;
        }else {
            outRect.left = itemSpace;
        }

    }

}
