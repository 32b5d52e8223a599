// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a date picker in a dialog; it keeps
// the chosen date and hands it to the listener on confirm.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        if (builder.date != null) selected.setTime(builder.date.getTime());
    }

    public void show() {
        final DatePicker picker = new DatePicker(builder.context);
        picker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH), null);
        if (builder.start != null) picker.setMinDate(builder.start.getTimeInMillis());
        if (builder.end != null) picker.setMaxDate(builder.end.getTimeInMillis());
        new AlertDialog.Builder(builder.context).setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // Only the year, month and day change here, so hour, minute and second stay as
                    // they were in the setDate calendar, or as the build time when no date was
                    // set.
                    selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    builder.listener.onTimeSelect(selected.getTime(), picker);
                }).show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        // Which fields show, their labels and the look: the stand-in always picks year, month and day.
        public Builder setType(boolean[] type) { return this; }
        public Builder setLabel(String y, String m, String d, String h, String min, String s) { return this; }
        public Builder setDividerColor(int color) { return this; }
        public Builder setContentSize(int size) { return this; }
        public Builder isCenterLabel(boolean center) { return this; }

        public Builder setDate(Calendar date) { this.date = date; return this; }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
