/*
 * Wraps an integer payment result so it can be posted on LiveEventBus.
 */
package com.module.base.ui.webview;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class WebPayResultEvent implements LiveEvent {

    public int payResult;

    public WebPayResultEvent(int payResult) {
        this.payResult = payResult;
    }
}
