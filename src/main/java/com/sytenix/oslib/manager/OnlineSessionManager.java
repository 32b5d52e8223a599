/*
 * Fetches client info for a trace id with a signed GET to the online service's client-info
 * endpoint. The JSON response or the failure is handed to the listener.
 */
package com.sytenix.oslib.manager;

import com.sytenix.oslib.Api;
import com.sytenix.oslib.listener.GetOnlineClientInfoListener;
import com.sytenix.oslib.utils.HttpParameterUtils;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Session-side queries of the online service.
 */
public class OnlineSessionManager {

    public static void getClientInfo(String traceId, int source, final GetOnlineClientInfoListener listener) {
        // The signature is generated from an empty map, before traceId and source are added.
        Map<String, String> params = HttpParameterUtils.generatorSignature(new HashMap<String, String>());
        params.put("traceId", traceId);
        params.put("source", String.valueOf(source));
        TOkhttpUtil.okHttpGet(Api.BASE_URL + Api.CLIENT_INFO, params, new HttpParameterUtils.OnlineCallBackJSONObject() {
            @Override
            public void onSuccess(JSONObject response, Boolean isResult) {
                // A null listener is allowed; both outcomes are then dropped.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }
}
