package com.module.base.wechat.entry;

/**
 * Token response holding access_token, refresh_token, openid and scope, plus the inherited error
 * fields.
 */
public class WechatRefresh extends WechatBase {


    /**
     * access_token : ACCESS_TOKEN
     * expires_in : 7200
     * refresh_token : REFRESH_TOKEN
     * openid : OPENID
     * scope : snsapi_userinfo,snsapi_friend,snsapi_message
     * unionid : UNIONID
     */
    public static final String ERROR_TYPE = "40030";
    public String access_token;
    public String expires_inX;
    public String refresh_token;
    public String openid;
    public String scope;
}
