/*
 * Relative endpoint paths for the appointment module, as string constants grouped by feature: city
 * and institution lookup, slot lists, booking, changing, cancelling, completion and rating, leave
 * checks, rating pages and shop transfers. Each path starts with the mivatra-api segment and has
 * no host or leading slash, so it must be joined to a base URL before a request is made. The slot
 * list has separate new-user and old-user paths, matching the isNewUser split in
 * AppointRouterUtils.
 */
package com.belmevio.appointment.api;

/**
 * Paths fall under four subtrees: api for city, institution and allocation lookups, newapi/appoint
 * for the booking lifecycle, evalue for the rating pages, and instChan for shop transfers. A new
 * constant should keep the same relative form.
 */
public class Urls {
    /**
     * 城市列表
     */
    public static final String SHOP_CITY="mivatra-api/api/city/queryAllCity";
    /**
     * 头约分配确认
     */
    public static final String TOU_ALLOC_CONFIRM="mivatra-api/api/alloc/patient";
    /**
     * 根据城市ID获取机构列表
     */
    public static final String INSTITUTION_LIST="mivatra-api/api/institution/getInstitutionByCityId";
    /**
     * 新用户可预约列表
     */
    public static final String NEW_USER_APPOINT_LIST="mivatra-api/newapi/appoint/appointListForNewuser";
    /**
     * 老用户可预约列表
     */
    public static final String OLD_USER_APPOINT_LIST="mivatra-api/newapi/appoint/appointList";
    /**
     * 我的预约列表
     */
    public static final String CLIENT_APPOINT_DETAIL_LIST="mivatra-api/newapi/appoint/myAppoint";
    /**
     * 预约提交
     */
    public static final String CLIENT_APPOINT="mivatra-api/newapi/appoint/appoint";
    /**
     * 改约提交
     */
    public static final String CHANGE_APPOINT="mivatra-api/newapi/appoint/changeAppointTime";
    /**
     * 取消预约
     */
    public static final String CANCEL_APPOINT="mivatra-api/newapi/appoint/cancelAppoint";
    /**
     * 判断是新老用户
     */
    public static final String CHECK_CLIENT="mivatra-api/newapi/appoint/getUserType";
    /**
     * 最新预约状态
     */
    public static final String APPOINT_DETAIL="mivatra-api/newapi/appoint/myAppointDetail";
    /**
     * 核销
     */
    public static final String FINISH_SERVICE="mivatra-api/newapi/appoint/finishSkin";
    /**
     * 评价
     */
    public static final String EVALUATE_FINISH="mivatra-api/newapi/appoint/evaluateBooking";
    /**
     * 查询是否有请假记录
     */
    public static final String CHECK_LEAVE_INFO="mivatra-api/newapi/appoint/queryLeaveRecord";

    /**
     * 待评价列表
     */
    public static final String MINE_WAIT_EVALUATION="mivatra-api/evalue/page";
    /**
     * 提交评价
     */
    public static final String SKIN_SAVE_EVALUATION="mivatra-api/evalue/saveEvaluate";
    /**
     * 护肤项目信息
     */
    public static final String SKIN_PROJECT_INFO="mivatra-api/evalue/getSkinProjectInfo";

    /**
     * 我的评价详情
     */
    public static final String SKIN_SAVE_EVALUATION_DETAIL="mivatra-api/evalue/getEvaluateBySkinId";
    /**
     * 查询是否已经申请转店且还未审核
     */
    public static final String HAS_CONVERT_SHOP_APPLY="mivatra-api/instChan/getTranseInfoSelect";
    /**
     * 转店申请提交
     */
    public static final String CONVERT_SHOP_SUBMIT="mivatra-api/instChan/customerTransInstitution";
    /**
     * 转店申请取消
     */
    public static final String CONVERT_SHOP_CANCEL="mivatra-api/instChan/cancleCustomerTransInfo";
    /**
     * 转店记录
     */
    public static final String CONVERT_SHOP_RECORD="mivatra-api/instChan/getInstChanByPatId";


}
