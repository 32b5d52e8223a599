/*
 * Builds signed request parameters and device details for HTTP calls, and interprets JSON replies
 * from the server. Each signing method reads the enterprise id, access id and secret from the
 * client and hashes their concatenation with md5Encode. It then returns the pieces as a query
 * string, a map or a JSON object. The two abstract callbacks parse the response body into a
 * JSONObject and treat status 200 as success. They route the result, or the server message, to the
 * success or failure hooks that subclasses override.
 */
package com.sytenix.oslib.utils;

import android.os.Build;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.timclientlib.common.http.TCallBackUtil;
import com.sytenix.timclientlib.utils.TLogUtils;
import com.sytenix.timclientlib.utils.TcbusFileUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Response;

public class HttpParameterUtils {

    private static final String ENTER_PRISE_ID = "enterpriseId";
    private static final String ACCESS_ID = "accessId";
    private static final String TIMESTAMP = "timestamp";
    private static final String SIGN = "sign";

    /**
     * 生成签名
     */
    public static String generatorSignature() {
        // The sign input joins enterprise id, access id, timestamp and secret with no separators.
        // For example, id 12, access "ab", time 1000 and secret "s" hash the string "12ab1000s".
        // The output is then enterpriseId=12&accessId=ab&timestamp=1000&sign=hash, with values not
        // URL-encoded.
        long enterpriseId = OnlineServiceClient.getEnterprisedId();
        String accessId = OnlineServiceClient.getAccessId();
        long timestamp = System.currentTimeMillis();
        String sign = TcbusFileUtil.md5Encode(enterpriseId + accessId + timestamp + OnlineServiceClient.getAccessSecret());
        return ENTER_PRISE_ID + "=" + enterpriseId + "&" + ACCESS_ID + "=" + accessId + "&" + TIMESTAMP + "=" + timestamp + "&" + SIGN + "=" + sign;
    }

    /**
     * 图片服务 生成签名（不带时间戳）
     */
    public static String generatorSignatureByImage() {
        // Leaves out the timestamp, so the sign stays the same on every call while the credentials
        // are unchanged.
        long enterpriseId = OnlineServiceClient.getEnterprisedId();
        String accessId = OnlineServiceClient.getAccessId();
        String sign = TcbusFileUtil.md5Encode(enterpriseId + accessId + OnlineServiceClient.getAccessSecret());
        return ENTER_PRISE_ID + "=" + enterpriseId + "&" + ACCESS_ID + "=" + accessId + "&" + SIGN + "=" + sign;
    }

    /**
     * 生成签名参数（JSONObject）
     */
    public static JSONObject generatorSignature(JSONObject data) {
        // A null argument yields a new object; otherwise the caller's object is changed in place
        // and returned.
        if (data == null) {
            data = new JSONObject();
        }
        long enterpriseId = OnlineServiceClient.getEnterprisedId();
        String accessId = OnlineServiceClient.getAccessId();
        long timestamp = System.currentTimeMillis();
        String sign = TcbusFileUtil.md5Encode(enterpriseId + accessId + timestamp + OnlineServiceClient.getAccessSecret());
        try {
            data.put(ENTER_PRISE_ID, enterpriseId);
            data.put(ACCESS_ID, accessId);
            data.put(TIMESTAMP, timestamp);
            data.put(SIGN, sign);
        } catch (JSONException e) {
        }
        return data;
    }

    /**
     * 生成签名参数
     */
    public static Map<String, String> generatorSignature(Map<String, String> data) {
        // Numbers are stored as strings here. Existing entries with the same keys are overwritten,
        // as they are in the JSON variant.
        if (data == null) {
            data = new HashMap<>();
        }
        long enterpriseId = OnlineServiceClient.getEnterprisedId();
        String accessId = OnlineServiceClient.getAccessId();
        long timestamp = System.currentTimeMillis();
        String sign = TcbusFileUtil.md5Encode(enterpriseId + accessId + timestamp + OnlineServiceClient.getAccessSecret());
        data.put(ENTER_PRISE_ID, String.valueOf(enterpriseId));
        data.put(ACCESS_ID, accessId);
        data.put(TIMESTAMP, String.valueOf(timestamp));
        data.put(SIGN, sign);
        return data;
    }

    /**
     * 增加系统参数
     */
    public static Map<String, String> generatorSystem(Map<String, String> data) {
        if (data == null) {
            data = new HashMap<>();
        }
        // Adds the local IP, the device model as os, empty city and province values, and a fixed
        // browser value.
        data.put(IP, getIp());
        data.put(OS, Build.MODEL);
        data.put(CITY, "");
        data.put(PROVINCE, "");
        data.put(BROWSER, "Android");
        return data;
    }

    /**
     * 增加系统参数（JSONObject）
     */
    public static JSONObject generatorSystem(JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        String ip = getIp();
        try {
            data.put(IP, ip);
            data.put(OS, Build.MODEL);
            data.put(CITY, "");
            data.put(PROVINCE, "");
            data.put(BROWSER, "Android");
        }catch (JSONException e){

        }
        return data;
    }


    /**
     * Key names used both when building requests and when reading replies.
     */
    private static final String RESULT = "result";
    private static final String STATUS = "status";
    private static final String MESSAGE = "message";
    private static final String IP = "ip";
    private static final String OS = "os";
    private static final String CITY = "city";
    private static final String PROVINCE = "province";
    private static final String BROWSER = "browser";


    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. Returns an empty
     * string when there is none or when the lookup throws.
     */
    private static String getIp(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }catch (Exception e){
            return "";
        }
        return "";
    }

    /**
     * Variant for replies whose result is a JSON array.
     */
    public static abstract class OnlineArrCallBackJSONObject extends TCallBackUtil<JSONObject> {

        private Call call;
        private static final int SUCCESS_CODE = 200;

        @Override
        public JSONObject onParseResponse(Call call, Response response) {
            // Keeps the call so that later failures in onResponse can be reported with it.
            this.call = call;
            try {
                // Read or parse errors are swallowed and produce null, which onResponse then
                // reports as a parse failure with a null call.
                JSONObject jsonObject = new JSONObject(response.body().string());
                TLogUtils.i("响应" + jsonObject);
                return jsonObject;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onResponse(JSONObject response) {
            if (response == null) {
                onFailure(null, new JSONException("json 解析异常"));
            } else {
                try {
                    // Status 200 means success, but result must then be an array; otherwise the
                    // JSONException goes to onFailure.
                    if (response != null && response.getInt(HttpParameterUtils.STATUS) == SUCCESS_CODE) {
                        // 操作服务端成功
                        onSuccess(response.getJSONArray(HttpParameterUtils.RESULT), true);
                    } else {
                        // For any other status, the server's message becomes the failure text when
                        // present, else "failure".
                        if (response.has(HttpParameterUtils.MESSAGE)) {
                            onFailure(call, new RuntimeException(response.getString(HttpParameterUtils.MESSAGE)));
                        } else {
                            onFailure(call, new RuntimeException("failure"));
                        }
                    }
                } catch (JSONException e) {
                    onFailure(call, e);
                }


            }
        }

        /**
         * Empty hook for subclasses; isResult is always true when called from this class.
         */
        public void onSuccess(JSONArray response, Boolean isResult) {

        }

    }


    /**
     * Variant for replies whose result is a JSON object, or that carry no result at all.
     */
    public static abstract class OnlineCallBackJSONObject extends TCallBackUtil<JSONObject> {

        private Call call;
        private static final int SUCCESS_CODE = 200;

        @Override
        public JSONObject onParseResponse(Call call, Response response) {
            this.call = call;
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                TLogUtils.i("响应" + jsonObject);
                return jsonObject;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onResponse(JSONObject response) {
            if (response == null) {
                onFailure(null, new JSONException("json 解析异常"));
            } else {
                try {
                    // On status 200, a result object is passed with isResult true; with no result
                    // key, the whole reply is passed with isResult false.
                    if (response != null && response.getInt(HttpParameterUtils.STATUS) == SUCCESS_CODE) {
                        // 操作服务端成功
                        if (response.has(HttpParameterUtils.RESULT)) {
                            onSuccess(response.getJSONObject(HttpParameterUtils.RESULT), true);
                        } else {
                            onSuccess(response, false);
                        }
                    } else {
                        if (response.has(HttpParameterUtils.MESSAGE)) {
                            onFailure(call, new RuntimeException(response.getString(HttpParameterUtils.MESSAGE)));
                        } else {
                            onFailure(call, new RuntimeException("failure"));
                        }
                    }
                } catch (JSONException e) {
                    onFailure(call, e);
                }


            }
        }

        /**
         * Empty hook; subclasses override it to receive the data.
         */
        public void onSuccess(JSONObject response, Boolean isResult) {

        }

    }


}
