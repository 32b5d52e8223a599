/*
 * Sends one payment through the unified pay plugin on channel "01", with the model serialized to
 * JSON as the pay data. The plugin's answer goes to the listener registered on PayEntry.
 */
package com.bratatro.wukong.pay;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;

/** WeChat pay (payId 0) with the server's prepay data, through the unified pay plugin; 0 = paid, -1 = failed. */
public class WeixinPayEntry extends PayEntry<WeixinPayEntry.WeixinPayModel> {
    /**
     * One shared instance, so whatever model and listener were set last apply to the next pay().
     */
    private static final WeixinPayEntry INSTANCE = new WeixinPayEntry();

    public static WeixinPayEntry getInstance() {
        return INSTANCE;
    }

    public static class WeixinPayModel {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        /**
         * Gson writes this under its field name, packageValue, since no rename is declared.
         */
        public String packageValue;
        public String sign;
    }

    @Override
    public void pay() {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = new Gson().toJson(mModel);
        UnifyPayPlugin.getInstance(null).setListener((code, msg) -> {
            // Clears the plugin's listener before answering, so the shared plugin does not deliver
            // a later result here.
            UnifyPayPlugin.getInstance(null).clean();
            // The plugin's success code becomes 0; any other code becomes -1.
            answer(0, UnifyPayPlugin.CODE_SUCCESS.equals(code) ? 0 : -1, msg);
        }).sendPayRequest(request);
    }
}
