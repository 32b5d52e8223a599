package com.belmevio.appointment.ui.constant;

/**
 * 预约状态
 */
public enum AppointmentStatus {
    //预约成功
    APPOINTMENTSUCCESSFUL,
    //取消预约
    CANCELRESERVATION,
    //超时
    OUT_TIME,
    //预约到店
    APPOINTMENTTOSTORE,
    //完成
    COMPLETE,
    //服务评价
    SERVICEEVALUATION,
}
