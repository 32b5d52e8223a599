/*
 * LiveEventBus event whose payResult FastPay sets to 1 or 2.
 */
package com.mivatra.pay;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 支付结果Event
 */
public class PayResultEvent implements LiveEvent {

    /**
     * The default of 0 is always replaced by the constructor.
     */
    public int payResult = 0;

    public PayResultEvent(int payResult) {
        this.payResult = payResult;
    }
}
