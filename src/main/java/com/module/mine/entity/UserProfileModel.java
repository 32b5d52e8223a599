/*
 * Profile of a logged-in user as received at login, flat public fields plus a nested
 * patientBasicInfoModel response; only patientId and organId have defaults.
 */
package com.module.mine.entity;

public class UserProfileModel {
    public String birthday;
    /**
     * 环信id
     */
    public String hxId;
    /**
     * 用户id
     */
    public String id;
    /**
     * 头像url
     */
    public String imageUrl;
    /**
     * 是否首次登录（首次登录0,非首次登陆1）
     */
    public Integer isFirstLogin;
    /**
     * 标签名，
     */
    public String labelName;
    /**
     * 1-普通用户，2-vip用户，3-心厨师
     */
    public String labelType;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 真实姓名
     */
    public String name;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 患者id
     */
    public String patientId = "";

    /**
     * Defaults to an empty string, like patientId, so an unset value reads as "" rather than null.
     */
    public String organId = "";

    /**
     * 性别(1-男，2-女)
     */
    public String sex;
    /**
     * sgy_token
     */
    public String token;
    /**
     * 0-未登录，1-正式用户，2-心厨师
     */
    public int userType;

    /**
     * Holds a full nested response; the patient id and organ info sit under its data field.
     */
    public patientBasicInfoModel patientBasicInfoResponse;
}
