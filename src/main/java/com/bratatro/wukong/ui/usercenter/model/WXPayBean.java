/*
 * Holds a payment-order response: code, msg and a DataBean of order parameters, namely app id,
 * nonce, partner id, package value, signature, timestamp and prepay id. All of them are Strings
 * exposed through getters only.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class WXPayBean implements java.io.Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements java.io.Serializable {
        private String appid;
        private String nonceStr;
        private String partnerid;
        private String packageValue;
        /**
         * The signature arrives with the response and is neither computed nor checked here.
         */
        private String sign;
        /**
         * The timestamp stays text and is passed on as received, not converted to a number.
         */
        private String timeStamp;
        private String prepay_id;
    
        public String getAppid() {
            return appid;
        }
    
        public String getNonceStr() {
            return nonceStr;
        }
    
        public String getPartnerid() {
            return partnerid;
        }
    
        public String getPackageValue() {
            return packageValue;
        }
    
        public String getSign() {
            return sign;
        }
    
        public String getTimeStamp() {
            return timeStamp;
        }
    
        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
