/*
 * Builds the query strings and signed parameter maps used for requests to the messaging server.
 * The generatorSignature variants put appId, userId, a seconds timestamp, a nonce and a signature
 * into the caller's map and return that same map. The signature is a SHA-256 hex hash of
 * appId+userId+timestamp+nonce+hash(accessToken). formatUrlMapGetLoginParameter then turns such a
 * map into a sorted key=value&... string, as getDownLoadFileUrlById does to build a file download
 * URL.
 */
package com.sytenix.timclientlib.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.sytenix.threepart.tools.DeviceUtils;
import com.sytenix.timclientlib.common.constans.TUrlConstants;
import com.sytenix.timclientlib.manager.TIMBaseManager;
import com.sytenix.timclientlib.model.options.TIMConnectOption;
import com.sytenix.timclientlib.utils.TCommonUtils;
import com.sytenix.timclientlib.utils.TGetDeviceId;
import com.sytenix.timclientlib.utils.TLogUtils;
import com.sytenix.timclientlib.utils.TStringUtils;
import com.sytenix.timclientlib.utils.TSystemUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *         获取登录参数工具类THttpParameterUtils
 */
public class THttpParameterUtils {

    /**
     * 获取登录参数
     *
     * @param paramTempData     需要格式化的参数Map
     * @param isEncodeParamterValue 是否需要编码
     * @param isLowerCaseparameterKey 参数名是否转为小写
     * @return url格式的请求参数
     */
    public static String formatUrlMapGetLoginParameter(Map<String, String> paramTempData,
                                                       boolean isEncodeParamterValue, boolean isLowerCaseparameterKey) {
        // Any exception inside returns null instead of a string. Examples are a null key hit while
        // sorting, or a null value when encoding is on.
        try {
            Map<String, String> paramData = paramTempData;
            List<Map.Entry<String, String>> list = new ArrayList<>(paramData.entrySet());

            //排序
            Collections.sort(list, (o1, o2) -> {
                // Keys are sorted case-sensitively by String.compareTo, so the output is stable
                // whatever the map's own order. For example, {b=2, a=1} becomes "a=1&b=2".
                // Lowercasing happens after sorting, so "B" still sorts before "a".
                return o1.getKey().toString().compareTo(o2.getKey());//升序
            });

            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> mapping : list) {
                // Entries with an empty key are dropped entirely.
                if (!TextUtils.isEmpty(mapping.getKey())) {
                    String key = mapping.getKey();
                    String value = mapping.getValue();
                    //是否需要编码
                    if (isEncodeParamterValue) {
                        // URLEncoder uses form encoding, so a space becomes "+".
                        value = URLEncoder.encode(value, "utf-8");
                    }
                    if (isLowerCaseparameterKey) {
                        builder.append(key.toLowerCase() + "=" + value);
                    } else {
                        builder.append(key + "=" + value);
                    }
                    builder.append("&");
                }

            }
            String finalUrl = builder.toString();
            // Drops the trailing "&" added after the last pair. An empty map gives "".
            if (!finalUrl.isEmpty()) {
                finalUrl = finalUrl.substring(0, finalUrl.length() - 1);
            }
            return finalUrl;
        } catch (Exception e) {
            TLogUtils.e("formatUrlMapGetLoginParameter 请求参数格式化异常: " + e.toString());
            return null;
        }
    }

    /**
     * 随机数
     */
    public static String getRand() {
        // Math.random() is in [0,1), so ss is in [1,10) and the truncated result is a six-digit
        // number from 100000 to 999999. For example, 0.5 gives 5.5 and then "550000".
        double dd = Math.random();
        double ss = dd * 9 + 1;
        double ssmult10 = ss * 100000;
        int ssInt = (int) ssmult10;
        return String.valueOf(ssInt);
    }

    public static String getSHA256StrJava(String str) {
        MessageDigest messageDigest;
        // Stays "" when either checked exception is caught, so callers get an empty string rather
        // than null.
        String encodestr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            encodestr = byte2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodestr;
    }

    private static String byte2Hex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        String temp = null;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the signed byte as 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            temp = Integer.toHexString(bytes[i] & 0xFF);
            // Pads single-digit values so each byte yields exactly two characters. For example,
            // 0x0A gives "0a", and a SHA-256 digest gives 64 characters.
            if (temp.length() == 1) {
                stringBuffer.append("0");
            }
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }

    public static Map<String, String> generatorSignature(Context context, TIMConnectOption timConnectOption) {
        // A LinkedHashMap keeps the added parameters in insertion order.
        return generatorSignature(context, new LinkedHashMap<>(), timConnectOption);
    }

    public static Map<String, String> generatorSignature(Context context, Map<String, String> params, TIMConnectOption timConnectOption) {
        if (null == params) {
            params = new LinkedHashMap<>();
        }
        //当前时间获取时间戳，精确到秒
        long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
        //随机数
        String nonce = TCommonUtils.getRand();

        // Falls back to the connect option held by TIMBaseManager when none is passed.
        if (null == timConnectOption) {
            timConnectOption = TIMBaseManager.getInstance().getConnectOption();
        }
        // With no option at all, appId, userId and signature are left out, but the timestamp,
        // nonce and device fields below are still added.
        if (null != timConnectOption) {
            params.put("appId", timConnectOption.getAppId());
            params.put("userId", timConnectOption.getUserId());
            // The access token itself is not concatenated; only its own SHA-256 hash is. The same
            // timestamp and nonce values are also put in the map, so the server can recompute the
            // hash.
            String signature = TStringUtils.getSHA256StrJava(timConnectOption.getAppId() + timConnectOption.getUserId() + timeStamp + nonce + TStringUtils.getSHA256StrJava(timConnectOption.getAccessToken()));
            params.put("signature", signature);
        }

        params.put("timestamp", String.valueOf(timeStamp));
        params.put("nonce", nonce);
        params.put("deviceId", TGetDeviceId.getDeviceId(context));
        // Unlike the other variants, this one also adds fixed SDK and device description fields.
        params.put("sdkVersion", "1.1.25");
        params.put("osVersion", TSystemUtil.getSystemVersion());
        params.put("vendor", DeviceUtils.getDeviceManufacturer());
        params.put("model", TSystemUtil.getDeviceBrand() + "_" + TSystemUtil.getSystemModel());

        return params;
    }

    public static Map<String, String> generatorSignature(Map<String, String> params) {
        //当前时间获取时间戳，精确到秒
        long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
        //随机数
        String nonce = TCommonUtils.getRand();
        TIMConnectOption timConnectOption = TIMBaseManager.getInstance().getConnectOption();
        // Returns null before touching params, so the caller's map stays unchanged.
        if (null == timConnectOption) {
            return null;
        }
        params.put("appId", timConnectOption.getAppId());
        params.put("userId", timConnectOption.getUserId());
        params.put("deviceId", TGetDeviceId.getDeviceId(TIMBaseManager.getInstance().getContext()));
        params.put("timestamp", String.valueOf(timeStamp));
        params.put("nonce", nonce);
        String signature = TStringUtils.getSHA256StrJava(timConnectOption.getAppId() + timConnectOption.getUserId() + timeStamp + nonce + TStringUtils.getSHA256StrJava(timConnectOption.getAccessToken()));
        params.put("signature", signature);
        return params;
    }

    /**
     * Signs with explicitly supplied credentials instead of the stored connect option. The device
     * id still comes from the manager's context.
     */
    public static Map<String, String> generatorSignatureWithoutConnect(String appId, String userId, String accessToken,
                                                                       Map<String, String> params) {
        //当前时间获取时间戳，精确到秒
        long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
        //随机数
        String nonce = TCommonUtils.getRand();
        params.put("appId", appId);
        params.put("userId", userId);
        params.put("deviceId", TGetDeviceId.getDeviceId(TIMBaseManager.getInstance().getContext()));
        params.put("timestamp", String.valueOf(timeStamp));
        params.put("nonce", nonce);
        String signature = TStringUtils.getSHA256StrJava(appId + userId + timeStamp + nonce + TStringUtils.getSHA256StrJava(accessToken));
        params.put("signature", signature);
        return params;
    }

    public static String getDownLoadFileUrlById(String fileId) {
        Map<String, String> params = new HashMap<>();
        params.put("fileId", fileId);
        // The return value is ignored because the map is filled in place. If no connect option
        // exists, only fileId is present.
        generatorSignature(params);
        // Values are not URL-encoded here. A HashMap is enough because the formatter sorts the
        // keys.
        String temp = THttpParameterUtils.formatUrlMapGetLoginParameter(params, false, false);
        return TIMBaseManager.getInstance().getInitOption().getApiUrl() + TUrlConstants.FILE_DOWNLOAD + "?" + temp;
    }
}
