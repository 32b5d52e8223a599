/*
 * A LiveEvent payload that carries a single public, mutable title string, set by its constructor
 * when the event is created.
 */
package com.module.library.eventmodel;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class ForceLoginOutEvent implements LiveEvent {
    public String alertTitle;

    public ForceLoginOutEvent(String alertTitle) {
        this.alertTitle = alertTitle;
    }
}
