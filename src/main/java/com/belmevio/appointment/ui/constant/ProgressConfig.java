package com.belmevio.appointment.ui.constant;

/**
 * 进店流程常量
 **/
public class ProgressConfig {
    //预约中
    public static final String ORDERING = "0";
    //已进店
    public static final String IN_HOME = "1";
    //已取消/取消预约
    public static final String CANCEL_ORDER = "2";
    //服务中
    public static final String SERVICE_ING = "3";
    //开处方
    public static final String PRESCRIBING = "4";
    //收款
    public static final String COST = "5";
    //皮肤护理
    public static final String SKIN_CARE = "6";
    //皮肤护理完
    public static final String SKIN_DONE = "7";
    //评价完
    public static final String COMMENT_DONE = "8";
    //离店
    public static final String LEAVE = "9";
    //老用户未下单
    public static final String OLD_NO_ORDER = "10";
    //超时
    public static final String OUT_TIME = "11";
}
