/*
 * Two-value choice between jumping onward and staying put.
 */
package com.belmevio.appointment.ui.constant;

/**
 * 按钮常量 是否调转到订单中心
 */
public enum ButtonConstant {
    JUMP_ORDER,
    NO_JUMP
}
