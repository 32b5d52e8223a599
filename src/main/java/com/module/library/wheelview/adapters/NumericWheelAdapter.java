/*
 * Exposes the integers from minValue to maxValue inclusive as wheel items, formatted with
 * String.format when a format is set.
 */
package com.module.library.wheelview.adapters;

import android.content.Context;

/**
 * The numbers minValue..maxValue, each written with the format (e.g. "%d年") when one is given.
 */
public class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue, maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 1990 to 2020 gives 31 items, with index 0 showing 1990.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indices outside the range yield null rather than a number.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
