package com.module.base.wechat.entry;

/**
 * Error fields shared by every response type below; errcode is kept as text.
 */
public class WechatBase {

    /**
     * errcode : 40029
     * errmsg : invalid code, hints: [ req_id: fuQRRa0462te36 ]
     */
    public String errcode;
    public String errmsg;
}
