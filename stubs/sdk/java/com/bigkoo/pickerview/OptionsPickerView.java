// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): three linked lists in a dialog
// (e.g. province, city, county); it keeps the chosen indexes and hands them to the listener on confirm.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface OnDismissListener {
        void onDismiss(Object o);
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private OnDismissListener dismissListener;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<T> items1, List<? extends List<T>> items2, List<? extends List<? extends List<T>>> items3) {
        this.items1 = items1;
        this.items2 = (List<List<T>>) items2;
        this.items3 = (List<List<List<T>>>) (List<?>) items3;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    private static void fill(NumberPicker p, List<?> items, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, items.size() - 1));
        String[] names = new String[Math.max(1, items.size())];
        // Labels come from String.valueOf alone, whereas the library first asks items that
        // implement its IPickerViewData for getPickerViewText().
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        if (items.isEmpty()) names[0] = "";
        p.setDisplayedValues(names);
        p.setValue(Math.min(value, p.getMaxValue()));
    }

    public void show() {
        Context c = builder.context;
        final NumberPicker[] p = {new NumberPicker(c), new NumberPicker(c), new NumberPicker(c)};
        LinearLayout row = new LinearLayout(c);
        for (NumberPicker n : p) row.addView(n, new LinearLayout.LayoutParams(0, -2, 1));
        Runnable refill = () -> {
            fill(p[1], items2.get(p[0].getValue()), p[1].getValue());
            fill(p[2], items3.get(p[0].getValue()).get(p[1].getValue()), p[2].getValue());
        };
        fill(p[0], items1, selected[0]);
        // This stub needs items2 and items3 to be non-null and to have entries at the chosen
        // indexes, whereas the library also accepts null lower levels for one- or two-column
        // pickers.
        fill(p[1], items2.get(p[0].getValue()), selected[1]);
        fill(p[2], items3.get(p[0].getValue()).get(p[1].getValue()), selected[2]);
        p[0].setOnValueChangedListener((v, o, n) -> refill.run());
        p[1].setOnValueChangedListener((v, o, n) -> refill.run());
        new AlertDialog.Builder(c).setTitle(builder.title).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    for (int i = 0; i < 3; i++) selected[i] = p[i].getValue();
                    builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], row);
                })
                .setOnDismissListener(d -> {
                    if (dismissListener != null) dismissListener.onDismiss(this);
                }).show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) { this.title = title; return this; }
        // Look of the wheels: the stand-in uses the platform's number pickers as they are.
        public Builder setDividerColor(int color) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder setContentTextSize(int size) { return this; }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
