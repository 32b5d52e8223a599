package com.bratatro.wukong.pay;

/**
 * Static and non-final, so the app id can be assigned at runtime.
 */
public class WeixinConfig {
    //微信 app id
    public static String WEIXIN_APP_ID = "";
}
