/*
 * Shows skin test history rows: each FaceTestListBean.DataBean fills a time line, made of its
 * create time and a weekday name, and a score line.
 */
package com.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.module.home.entity.FaceTestListBean;

public class FaceTestListAdapter extends BaseQuickAdapter<FaceTestListBean.DataBean, BaseViewHolder> {

    /**
     * No list is passed here, so items are supplied to the adapter later.
     */
    public FaceTestListAdapter() {
        super(R.layout.skin_test_history_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, FaceTestListBean.DataBean item) {
        // Two spaces separate the time from the weekday; for example, a week of "3" gives the time
        // followed by "  星期三".
        helper.setText(R.id.tv_time, item.createTime + "  " + num2week(item.week));
        helper.setText(R.id.tv_score, "" + item.score);
    }

    /**
     * Maps "1" to "6" to Monday through Saturday; every other value, including "7" or "", yields
     * Sunday. num must not be null, because a switch on a null String throws NullPointerException.
     */
    public String num2week(String num) {
        String week = "";
        switch (num) {
            case "1":
                week = "星期一";
                break;
            case "2":
                week = "星期二";
                break;
            case "3":
                week = "星期三";
                break;
            case "4":
                week = "星期四";
                break;
            case "5":
                week = "星期五";
                break;
            case "6":
                week = "星期六";
                break;
            default:
                week = "星期日";
                break;
        }
        return week;
    }
}
