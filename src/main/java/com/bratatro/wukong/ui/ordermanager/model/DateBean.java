/*
 * A mutable, serializable day split into four ints, year, month, date and week, each set and read
 * on its own. No ranges are checked, so any int is accepted for every field.
 */
package com.bratatro.wukong.ui.ordermanager.model;

public class DateBean implements java.io.Serializable {
    private int year;
    private int month;
    private int date;
    private int week;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getWeek() {
        return week;
    }
}
