/*
 * Builds a horizontal strip of ten inflated date cells and lets the user pick one enabled date.
 * init sizes each cell so that about seven cells fit across the screen, which means the ten cells
 * together run wider than the screen. setData fills the cells from a list of DateBean and wires
 * their clicks. Clicking an enabled cell sends a zero-padded "year-MM-dd" string and its parts to
 * the registered listener, then changeDateStyle highlights that cell. The context must be an
 * Activity, because init casts it to read the screen width.
 */
package com.module.ui.dateview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.ui.R;
import com.module.ui.common.bean.DateBean;

import java.text.MessageFormat;
import java.util.List;

public class DateItemView extends LinearLayout {

    private DateItemClickListener listener;

    /**
     * Fixes the number of cells. setData and changeDateStyle index dateBeans by cell position, so
     * the list needs at least this many entries or get throws IndexOutOfBoundsException.
     */
    private static final int COUNT = 10;

    public DateItemView(Context context) {
        this(context, null);
    }

    public DateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        int dip2px = DensityUtils.dip2px(getContext(), 8);
        setPadding(dip2px, 0, dip2px, 0);
        // Throws ClassCastException when the view is inflated with a context that is not an
        // Activity.
        int screenWidthPixels = getScreenWidthPixels((Activity) getContext());
        for (int i = 0; i < COUNT; ++i) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_date_layout, null);
            // Cell width is the padded screen width divided by seven (integer division) plus 5dp.
            // Example: if the screen is 1080px and dip2px gives 24 for 8 and 15 for 5, then (1080
            // - 48) / 7 = 147, plus 15 gives 162px per cell.
            LayoutParams layoutParams = new LayoutParams((screenWidthPixels - dip2px * 2) / 7 + DensityUtils.dip2px(getContext(), 5), LayoutParams.WRAP_CONTENT);
            addView(inflate, layoutParams);
        }
    }

    /**
     * Rebinds every cell from the list with the same index and replaces each cell's click
     * listener. It does not clear a highlight background left by an earlier changeDateStyle call.
     */
    public void setData(List<DateBean> dateBeans) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            TextView tvDate = child.findViewById(R.id.tv_date);
            TextView tvMonth = child.findViewById(R.id.tv_month);
            TextView tvWeek = child.findViewById(R.id.tv_week);
            DateBean dateBean = dateBeans.get(i);
            tvDate.setText(String.valueOf(dateBean.getDate()));
            String week = String.valueOf(dateBean.getWeek());
            tvWeek.setText(num2week(week));
            // The first cell always reads "今日", whatever month its bean holds; the others show the
            // month followed by 月.
            if (i == 0) {
                tvMonth.setText("今日");
            } else {
                tvMonth.setText(MessageFormat.format("{0}月", dateBean.getMonth()));
            }
            if (dateBeans.get(i).isEnabled()) {
                tvDate.setTextColor(Color.parseColor("#303132"));
                tvMonth.setTextColor(Color.parseColor("#919398"));
                tvWeek.setTextColor(Color.parseColor("#919398"));
            } else {
                tvDate.setTextColor(Color.parseColor("#BEC3C9"));
                tvMonth.setTextColor(Color.parseColor("#BEC3C9"));
                tvWeek.setTextColor(Color.parseColor("#BEC3C9"));
            }
            // The loop variable changes on every pass, so a fixed copy is needed for the anonymous
            // listener to capture.
            int finalI = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Disabled dates ignore clicks. With no listener registered, no click does
                        // anything, not even the highlight.
                        if (dateBeans.get(finalI).isEnabled()) {
                            // Example: a bean with month 3 and date 7 produces "<year>-03-07", and
                            // the numeric year, month and day are passed as well.
                            listener.onItemClick(dateBeans.get(finalI).getYear() + "-" + dateFormat(dateBeans.get(finalI).getMonth()) + "-" + dateFormat(dateBeans.get(finalI).getDate()), finalI, dateBeans.get(finalI).getYear(), dateBeans.get(finalI).getMonth(), dateBeans.get(finalI).getDate());
                            changeDateStyle(dateBeans, finalI);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rewrites the text of every cell. The cell at position gets the blue background and white
     * text; every other cell is made transparent and recoloured by its enabled flag, as in
     * setData. A position outside 0..COUNT-1 leaves no cell highlighted.
     */
    public void changeDateStyle(List<DateBean> dateBeans, int position) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            TextView tvDate = child.findViewById(R.id.tv_date);
            TextView tvMonth = child.findViewById(R.id.tv_month);
            TextView tvWeek = child.findViewById(R.id.tv_week);
            tvDate.setText(dateBeans.get(i).getDate() + "");
            String week = dateBeans.get(i).getWeek() + "";
            tvWeek.setText(num2week(week));
            if (i == 0) {
                tvMonth.setText("今日");
            } else {
                tvMonth.setText(dateBeans.get(i).getMonth() + "月");
            }
            if (i == position) {
                child.setBackgroundResource(R.drawable.shape_earnmoney_blue_radius5_bg);
                tvMonth.setTextColor(Color.parseColor("#FFFFFF"));
                tvDate.setTextColor(Color.parseColor("#FFFFFF"));
                tvWeek.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                child.setBackgroundResource(android.R.color.transparent);
                if (dateBeans.get(i).isEnabled()) {
                    tvDate.setTextColor(Color.parseColor("#303132"));
                    tvMonth.setTextColor(Color.parseColor("#919398"));
                    tvWeek.setTextColor(Color.parseColor("#919398"));
                } else {
                    tvDate.setTextColor(Color.parseColor("#BEC3C9"));
                    tvMonth.setTextColor(Color.parseColor("#BEC3C9"));
                    tvWeek.setTextColor(Color.parseColor("#BEC3C9"));
                }
            }
        }
    }

    private int getScreenWidthPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Maps "1" through "6" to 周一 through 周六. Any other string, including "0", "7" or a non-number,
     * falls through to 周日.
     */
    private String num2week(String num) {
        String result;
        switch (num) {
            case "1":
                result = "周一";
                break;
            case "2":
                result = "周二";
                break;
            case "3":
                result = "周三";
                break;
            case "4":
                result = "周四";
                break;
            case "5":
                result = "周五";
                break;
            case "6":
                result = "周六";
                break;
            default:
                result = "周日";
        }
        return result;
    }

    /**
     * Pads values below 10 with a leading zero: 3 gives "03" and 12 gives "12". It is used for
     * days as well as months. A negative value also gets the prefix, so -1 gives "0-1".
     */
    public String dateFormat(int month) {
        if (month < 10) {
            return "0" + month;
        } else {
            return String.valueOf(month);
        }
    }

    /**
     * Returns an empty string for an empty list (as CheckUtil decides). Otherwise it formats the
     * first bean the same way as the click callback.
     */
    public String getFirstTime(List<DateBean> dateBeans) {
        if (CheckUtil.isEmpty(dateBeans)) {
            return "";
        }
        DateBean dateBean = dateBeans.get(0);
        return dateBean.getYear() + "-" + dateFormat(dateBean.getMonth()) + "-" + dateFormat(dateBean.getDate());
    }

    public void setDateItemClickListener(DateItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the formatted date string, the cell index, and the numeric year, month and day.
     */
    public interface DateItemClickListener {
        void onItemClick(String time, int position, int year, int month, int day);
    }
}
