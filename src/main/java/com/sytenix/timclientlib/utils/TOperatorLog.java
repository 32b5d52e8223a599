/*
 * Builds a string map from the operation, description, url, parameters, an optional result and the
 * option's app and user id. It then posts the map asynchronously to the init option's api url plus
 * LOG_REPORT. The reply body is read and dropped, and failures are only logged.
 */
package com.sytenix.timclientlib.utils;

import com.sytenix.timclientlib.common.constans.TUrlConstants;
import com.sytenix.timclientlib.common.http.TCallBackUtil;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;
import com.sytenix.timclientlib.manager.TIMBaseManager;
import com.sytenix.timclientlib.model.options.TIMConnectOption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reports an SDK operation (what, on which url, with which parameters) to the log service.
 */
public class TOperatorLog {

    public static void upload(TIMConnectOption option, String operation, String desc, String result,
                              String url, Map<String, String> params) {
        // Nothing is sent before the SDK has an init option, because the post url comes from it.
        if (TIMBaseManager.getInstance().getInitOption() == null) {
            return;
        }
        Map<String, String> log = new HashMap<>();
        log.put("operation", operation);
        log.put("desc", desc);
        log.put("url", url);
        // The params go as one string in Map.toString form, for example {type=1}; null params
        // become an empty string.
        log.put("params", params == null ? "" : params.toString());
        // A null result leaves the key out instead of sending it empty.
        if (result != null) {
            log.put("result", result);
        }
        if (option != null) {
            log.put("appId", option.getAppId());
            log.put("userId", option.getUserId());
        }
        TOkhttpUtil.okHttpPost(TIMBaseManager.getInstance().getInitOption().getApiUrl() + TUrlConstants.LOG_REPORT, log,
                new TCallBackUtil<String>() {
                    @Override
                    public String onParseResponse(Call call, Response response) throws Exception {
                        // The body is read as a string here; onResponse then ignores it.
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // An upload failure is only logged and never reaches the caller.
                        TLogUtils.e("log upload: " + e);
                    }
                });
    }
}
