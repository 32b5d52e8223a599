package com.module.ui.common.bean;

/**
 * One day of the date strip: month is 1-12, week 0 (Sunday) to 6 (Saturday).
 */
public class DateBean {
    private int year;
    private int month;
    private int date;
    private int week;
    private boolean enabled = true;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /** Whether the day can be picked; every generated day can unless marked otherwise. */
    public boolean isEnabled() {
        return enabled;
    }
}
