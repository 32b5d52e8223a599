/*
 * One step of a complaint progress list: a title, an int step state and a date string, all set by
 * the constructor.
 */
package com.module.mine.entity.newbean;

public class TouSuProgressBean {
    public TouSuProgressBean(String title, int step, String stepDate) {
        this.title = title;
        this.step = step;
        this.stepDate = stepDate;
    }

    public String title;
    public int step;  //0已完成，1进行中  2未完成
    public String stepDate;
}
