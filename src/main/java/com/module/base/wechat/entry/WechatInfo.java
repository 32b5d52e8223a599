package com.module.base.wechat.entry;

import java.util.List;

/**
 * Each field name matches a response key in the sample above. Renaming a field would stop it
 * matching its key if the response is mapped by field name. errcode and errmsg are inherited.
 */
public class WechatInfo extends WechatBase {

    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province:PROVINCE
     * city : CITY
     * country : COUNTRY
     * headimgurl : HEADIMGURL
     * privilege : ["PRIVILEGE1","PRIVILEGE2"]
     * unionid : UNIONID
     * errcode: 40029
     * errmsg : invalid code, hints: [ req_id: fuQRRa0462te36 ]
     */


    public String openid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<String> privilege;

}
