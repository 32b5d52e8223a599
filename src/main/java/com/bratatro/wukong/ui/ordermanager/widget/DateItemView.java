/*
 * Lays out seven equal-width day cells in one row, fills them from a list of DateBean and reports
 * taps through DateItemClickListener. setData writes each cell's day, weekday and month label and
 * gives each cell a click handler. A tap sends the chosen date to the listener and then calls
 * changeDateStyle to move the highlight to that cell. Cell 0 gets a fixed label instead of a
 * month.
 */
package com.bratatro.wukong.ui.ordermanager.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.ordermanager.model.DateBean;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

public class DateItemView extends LinearLayout {
    private static final int COUNT=7;

    public DateItemView(Context context) {
        this(context,null);
    }

    public DateItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DateItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutParams params;
        // The context is cast to Activity, so this view can only be built from an Activity
        // context; any other context throws ClassCastException here.
        int width = DisplayUtils.getScreenWidthPixels((Activity) getContext());
        for (int i = 0; i < COUNT; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.date_item_layout, null);
            // Each cell gets an equal share by integer division, e.g. a 1080 px screen gives
            // 1080/7 = 154 px per cell, leaving 2 px unused at the end.
            params=new LayoutParams(width/COUNT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(view,params);
        }
    }

    /**
     * Indexes dateBeans by child position, so the list needs at least seven entries or get(i)
     * throws IndexOutOfBoundsException; extra entries are ignored.
     */
    public void setData(final List<DateBean> dateBeans){
        final int childCount = getChildCount();
        for (int i = 0; i <childCount ; i++) {
            LinearLayout linearLayout = (LinearLayout) getChildAt(i);
            final TextView tv_date = linearLayout.findViewById(R.id.tv_date);
            final TextView tv_month = linearLayout.findViewById(R.id.tv_month);
            final TextView tv_week = linearLayout.findViewById(R.id.tv_week);
            tv_date.setText(dateBeans.get(i).getDate()+"");
            Log.e("date",dateBeans.get(i).getDate()+"");
            tv_week.setText(Utils.num2week(dateBeans.get(i).getWeek()+""));
            // Cell 0 starts highlighted; the rest use the normal color.
            if (i==0){
                tv_month.setText("今日");
                tv_date.setTextColor(getResources().getColor(R.color.main_color2));
            }else {
                tv_month.setText(dateBeans.get(i).getMonth()+"月");
                //设置正常颜色
                tv_date.setTextColor(Color.parseColor("#172434"));
            }

            final int finalI = i;
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Builds a zero-padded year-month-day string, e.g. month 3 and day 7 give
                        // Y-03-07, and also passes month minus one (2 here) as a zero-based month.
                        listener.onItemClick(dateBeans.get(finalI).getYear()+"-"+dateFormat( dateBeans.get(finalI).getMonth())+"-"+dateFormat(dateBeans.get(finalI).getDate()),finalI
                                ,dateBeans.get(finalI).getYear(),dateBeans.get(finalI).getMonth()-1,dateBeans.get(finalI).getDate());
                        // The highlight only moves when a listener is set, since this call sits
                        // inside the null check.
                        changeDateStyle(dateBeans,finalI);
                    }
                }
            });
        }
    }

    /**
     * Recolors only the cell at index; an index outside 0..6 leaves every cell in the normal
     * color.
     */
    public void  changeDateStyle(List<DateBean> dateBeans,int index){
        final int childCount = getChildCount();
        for (int i = 0; i <childCount ; i++) {
            LinearLayout linearLayout = (LinearLayout) getChildAt(i);
            final TextView tv_date = linearLayout.findViewById(R.id.tv_date);
            final TextView tv_month = linearLayout.findViewById(R.id.tv_month);
            final TextView tv_week = linearLayout.findViewById(R.id.tv_week);
            tv_date.setText(dateBeans.get(i).getDate()+"");
            tv_week.setText(Utils.num2week(dateBeans.get(i).getWeek()+""));
            if (i==0){
                tv_month.setText("今日");
            }else {
                tv_month.setText(dateBeans.get(i).getMonth()+"月");
            }
            if (i==index){
                //设置高亮颜色
                tv_date.setTextColor(getResources().getColor(R.color.main_color2));
            }else{
                //设置正常颜色
                tv_date.setTextColor(Color.parseColor("#172434"));
            }
        }
    }

    /**
     * Pads single-digit values with a leading zero: 5 becomes 05, 12 stays 12.
     */
    private String dateFormat(int i){
        if (i<10){
            return "0"+i;
        }
        return String.valueOf(i);
    }

    private DateItemClickListener listener;
    public void setDateItemClickListener(DateItemClickListener listener){
        this.listener=listener;
    }

    public interface DateItemClickListener{
        void onItemClick(String data,int position,int year,int month,int day);
    }
}
