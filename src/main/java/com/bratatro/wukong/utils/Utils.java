/*
 * Every accessor reads or writes the same SharedPreferences file through a fresh SPUtils, so no
 * copies are cached here and all screens see the same values. saveData writes the login fields,
 * and logoutData removes them and sets isLogin to false. Each remaining getter and setter owns one
 * key. Missing String keys read as "" and missing booleans as false.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratatro.wukong.Constants;
import com.bratatro.wukong.im.DemoHelper;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.main.model.LoginBean;

import java.util.LinkedHashMap;
import java.util.Map;

/** The signed-in user and small app settings of the older screens, kept in Constants.SP_NAME. */
public class Utils {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static SPUtils sp() {
        return SPUtils.getInstance(Constants.SP_NAME);
    }

    public static Context getContext() {
        return App.getAppContext();
    }

    /** Stores the user a login answered with. */
    public static void saveData(LoginBean bean) {
        LoginBean.DataBean d = bean.getData();
        SPUtils sp = sp();
        // Numeric fields are stored as text via String.valueOf, so getUserId, getSex and getBId
        // return them as Strings.
        sp.put("userId", String.valueOf(d.getUserId()));
        // A null value here removes the key, so the matching getter returns "".
        sp.put("mobile", d.getMobile());
        sp.put("nickName", d.getNickName());
        sp.put("name", d.getName());
        sp.put("imageUrl", d.getImageUrl());
        sp.put("token", d.getToken());
        sp.put("sex", String.valueOf(d.getSex()));
        sp.put("bId", String.valueOf(d.getBId()));
    }

    /** Forgets the signed-in user (kept: GPS, prompts, loading page). */
    public static void logoutData() {
        SPUtils sp = sp();
        // isLogin is set to false rather than removed. The imId_ entries, lastMsg, lastTime and
        // selectedLabel are not in this list and survive logout.
        for (String key : new String[]{"userId", "mobile", "nickName", "name", "imageUrl", "token", "sex", "bId",
                "userType", "wechatNick", "wechatIcon", "unReadMsgCount"}) {
            sp.remove(key);
        }
        sp.put("isLogin", false);
        DemoHelper.getInstance().getContactList().clear();
    }

    public static boolean isLogin() {
        // Returns false when the flag was never written.
        return sp().getBoolean("isLogin");
    }

    public static String getUserId() {
        return sp().getString("userId");
    }

    public static String getMobile() {
        return sp().getString("mobile");
    }

    public static String getNick() {
        return sp().getString("nickName");
    }

    public static void putNickName(String nick) {
        sp().put("nickName", nick);
    }

    public static String getName() {
        return sp().getString("name");
    }

    public static String getImageUrl() {
        return sp().getString("imageUrl");
    }

    public static void putImageUrl(String url) {
        sp().put("imageUrl", url);
    }

    public static String getToken() {
        return sp().getString("token");
    }

    public static String getSex() {
        return sp().getString("sex");
    }

    public static String getBId() {
        return sp().getString("bId");
    }

    public static void putBId(String bId) {
        sp().put("bId", bId);
    }

    public static void putUserType(int userType) {
        sp().put("userType", userType);
    }

    /** User type 2 is an old (treated) customer, 1 a new one. */
    public static boolean isOldUserType() {
        // A missing key reads as 1, so a user with no stored type, including one who has just
        // logged out, counts as new.
        return sp().getInt("userType", 1) == 2;
    }

    /** "longitude-latitude-city", or "" before the first location. */
    public static String getGPS() {
        return sp().getString("gps");
    }

    public static void putGPS(String gps) {
        sp().put("gps", gps);
    }

    public static void putWechatNick(String nick) {
        sp().put("wechatNick", nick);
    }

    public static void putWechatIcon(String icon) {
        sp().put("wechatIcon", icon);
    }

    public static boolean getLoadingPage() {
        return sp().getBoolean("loadingPage");
    }

    public static void putLoadingPage(boolean shown) {
        sp().put("loadingPage", shown);
    }

    public static boolean isFlashConfirm() {
        return sp().getBoolean("flashConfirm");
    }

    public static void flashConfirm() {
        // Only ever set to true; nothing in this class clears it.
        sp().put("flashConfirm", true);
    }

    public static boolean getIsNotPrompt() {
        return sp().getBoolean("isNotPrompt");
    }

    public static void putIsNotPrompt(boolean notPrompt) {
        sp().put("isNotPrompt", notPrompt);
    }

    public static int getUnReadMsgCount() {
        return sp().getInt("unReadMsgCount", 0);
    }

    public static void putUnReadMsgCount(int count) {
        // Removed again on logout, so the count restarts at 0.
        sp().put("unReadMsgCount", count);
    }

    public static String getLastMsg() {
        // lastMsg and lastTime are read here but not written by this class; when absent they read
        // as "".
        return sp().getString("lastMsg");
    }

    public static String getLastTime() {
        return sp().getString("lastTime");
    }

    /** The chat (IM) account id registered for a user id; "" when none. */
    public static String getImId(String userId) {
        // Keyed per user: userId "42" reads "imId_42", and the entry outlives logout.
        return sp().getString("imId_" + userId);
    }

    public static void setImId(String userId, String imId) {
        sp().put("imId_" + userId, imId);
    }

    /** Skin-problem label name -> its code (position in Constants.LABEL, from 1). */
    public static Map<String, String> getLabels() {
        Map<String, String> labels = new LinkedHashMap<>();
        // With three labels the codes are "1", "2" and "3"; a repeated label keeps its first
        // position but takes the later code.
        for (int i = 0; i < Constants.LABEL.length; i++) labels.put(Constants.LABEL[i], String.valueOf(i + 1));
        return labels;
    }

    public static void putSelectedLabel(String labelName) {
        sp().put("selectedLabel", labelName);
    }

    public static Intent getDialIntent(String phone) {
        // ACTION_DIAL only fills in the number, and NEW_TASK lets the intent start from the
        // application context.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Day of week 1..7 (Monday first, 0 also Sunday) -> "周一".."周日"; other values unchanged. */
    public static String num2week(String num) {
        try {
            // Example: "3" gives "周三" and " 7 " gives "周日", while " 9 " is out of range and comes
            // back untouched, spaces included.
            int n = Integer.parseInt(num.trim());
            return n >= 0 && n < WEEK.length ? WEEK[n] : num;
        } catch (Exception e) {
            // A null or non-numeric input lands here, so null returns null.
            return num;
        }
    }
}
