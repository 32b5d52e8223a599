// Stand-in for China UMS pay's UnifyPayPlugin (com.chinaums.pppay.unify): no payment is made here, so every
// request (and WeChat mini-program return) answers unpaid ("1000"), unless a test's own call to setTestResult chose the answer.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_UNPAID = "1000";
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static String testCode, testMsg;

    private UnifyPayListener listener;
    private final WXListener wxListener = (context, resp) -> answer();

    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests only: the answer the next requests get; null restores "unpaid". */
    public static void setTestResult(String code, String msg) {
        testCode = code;
        testMsg = msg;
    }

    public UnifyPayPlugin setListener(UnifyPayListener listener) {
        this.listener = listener;
        return this;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        answer();
    }

    public WXListener getWXListener() {
        return wxListener;
    }

    private void answer() {
        if (listener == null) return;
        if (testCode != null) listener.onResult(testCode, testMsg);
        else listener.onResult(CODE_UNPAID, "支付未完成");
    }

    public void clean() {
        listener = null;
    }
}
