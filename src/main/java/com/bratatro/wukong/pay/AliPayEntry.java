package com.bratatro.wukong.pay;

import android.app.Activity;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;

/** Alipay (payId 1) with the server's order string, through the unified pay plugin; 9000 = paid, 4000 = failed. */
public class AliPayEntry extends PayEntry<String> {
    private static final AliPayEntry INSTANCE = new AliPayEntry();
    private Activity mActivity;

    public static AliPayEntry getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay() {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "04";
        request.payData = mModel;
        UnifyPayPlugin.getInstance(mActivity).setListener((code, msg) -> {
            // the plugin is shared: a later payment's answer must not reach this page
            UnifyPayPlugin.getInstance(mActivity).clean();
            answer(1, UnifyPayPlugin.CODE_SUCCESS.equals(code) ? 9000 : 4000, msg);
        }).sendPayRequest(request);
    }
}
