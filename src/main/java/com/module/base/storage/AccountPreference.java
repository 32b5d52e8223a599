/*
 * Keeps the signed-in account's data in one key-value preference file named by FILE_NAME, reached
 * through a lazily created shared instance. Each save method writes one value under one KEY_
 * constant, and the matching getter reads it back with a fixed default: "" for most strings, "-1"
 * for sex, "0" for birthday and false for booleans. Every method looks up the application context
 * through Latte at call time, so Latte must be set up before the first call. clearUser wipes the
 * whole file at once, so the token, the profile fields and any flags written through setAppFlag
 * all go together.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

public class AccountPreference {
    /**
     * volatile ensures that a thread which sees a non-null reference also sees the finished
     * construction, which the unlocked first check in getInstance relies on.
     */
    private static volatile AccountPreference appPreference;

    private static final String FILE_NAME = "account_user";

    //用户类型
    public static final String KEY_USER_TYPE = "isOldUser";

    //用户信息
    public static final String KEY_USER_ID = "id";
    public static final String KEY_PATIENT_ID = "patientId";
    public static final String KEY_USER_NAME = "name";
    public static final String KEY_USER_NICK_NAME = "nickName";
    public static final String KEY_USER_AVATAR = "imageUrl";
    public static final String KEY_USER_SEX = "sex";
    public static final String KEY_USER_BIRTHDAY = "birthday";
    public static final String KEY_USER_MOBILE = "mobile";



    /**
     * KEY_LABEL_NAME through KEY_IS_FIRST_LOGIN have no dedicated accessor here; a boolean one
     * such as KEY_IS_FIRST_LOGIN can be passed to setAppFlag and getAppFlag.
     */
    public static final String KEY_ORGANID = "organId";
    public static final String KEY_LABEL_NAME = "labelName";
    public static final String KEY_LABEL_TYPE = "labelType";
    public static final String KEY_MY_VERSION = "myVersion";
    public static final String KEY_START_PAGE = "startPage";//启动页
    public static final String KEY_IS_FIRST_LOGIN = "isFirstLogin";//第一次登录


    public static final String KEY_WECHAT_ID = "wechat_id";

    public static final String KEY_TOKEN = "token";

    public static final String KEY_USER_IM_ID = "hxId";


    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check inside it stops two threads that both passed the first check from each creating
     * an instance.
     */
    public static AccountPreference getInstance() {
        if (appPreference == null) {
            synchronized (AccountPreference.class) {
                if (appPreference == null) {
                    appPreference = new AccountPreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 清空用户信息
     */
    public void clearUser() {
        // Removes every key in this file, not just the profile fields, including the token and all
        // flags stored through setAppFlag.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }

    /**
     * 存入当前登录用户信息
     *
     * @param user
     */
    public void saveUserBean(Object user) {
        // Writes the whole object into the same file as the single-key setters; how its fields
        // become keys is decided by LattePreference.
        LattePreference.saveDataBean(Latte.getApplicationContext(), FILE_NAME, user);
    }


    /**
     * 存入头像
     *
     * @param img
     */
    public void saveUserAvatar(String img) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_AVATAR, img);
    }

    public String getUserAvatar() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_AVATAR, "");
    }

    /**
     * 存入是否是老客户信息
     *
     * @param isClient
     */
    public void saveIsOldClient(boolean isClient) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_TYPE, isClient);
    }

    public boolean isOldClient() {
        // With the default false, a user reads as new until saveIsOldClient(true) has been called.
        return (Boolean) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_TYPE, false);
    }


    /**
     * 存入Token信息
     *
     * @param token
     */
    public void saveUserToken(String token) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_TOKEN, token);
    }

    /**
     * 获取当前用户Token
     */
    public String getUserToken() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_TOKEN, "");
    }


    /**
     * 储存用户id
     *
     * @param patientId
     */
    public void savePatientId(String patientId) {
        // Stores under KEY_USER_ID ("id"), not KEY_PATIENT_ID, and getPatientId reads the same
        // "id" key back.
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_ID, patientId);
    }


    /**
     * 获取当前用户id
     */
    public String getPatientId() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_ID, "");
    }

    /**
     * Reads KEY_PATIENT_ID ("patientId"), which is a different key from the one getPatientId uses;
     * no setter in this class writes it, so it returns only what saveUserBean or other code stored
     * there.
     */
    public String getCheckPatientId() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_PATIENT_ID, "");
    }

    public String getOrganId() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_ORGANID, "");
    }

    /**
     * 储存用户姓名
     *
     * @param name
     */
    public void saveUserName(String name) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_NAME, name);
    }


    /**
     * 获取当前用户姓名
     */
    public String getUserName() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_NAME, "");
    }


    /**
     * 储存用户昵称
     *
     * @param nickName
     */
    public void saveUserNickName(String nickName) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_NICK_NAME, nickName);
    }


    /**
     * 获取当前用户昵称
     */
    public String getUserNickName() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_NICK_NAME, "");
    }


    /**
     * 储存用户手机号
     *
     * @param mobile
     */
    public void saveUserMobile(String mobile) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_MOBILE, mobile);
    }


    /**
     * 获取当前用户手机号
     */
    public String getUserMobile() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_MOBILE, "");
    }

    /**
     * 储存用户性别
     *
     * @param sex
     */
    public void saveUserSex(String sex) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_SEX, sex);
    }

    /**
     * 获取当前用户性别   未储存时为 -1
     */
    public String getUserSex() {
        // The "-1" default lets callers tell "never saved" apart from any stored sex value.
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_SEX, "-1");
    }


    /**
     * 储存用户生日
     *
     * @param birthday
     */
    public void saveUserBirthday(String birthday) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_BIRTHDAY, birthday);
    }


    /**
     * 获取当前用户生日
     * 未储存时为 0
     */
    public String getSaveUserBirthday() {
        // The birthday is kept as a String, and "0" comes back when none has been saved.
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_BIRTHDAY, "0");

    }


    /**
     * @desc: 储存微信ID
     */
    public void saveWeChatId(String weChatId) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_WECHAT_ID, weChatId);
    }

    public String getWeChatId() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_WECHAT_ID, "");
    }

    public String getHxId() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_USER_IM_ID, "");
    }



    /**
     * Flags share FILE_NAME with the user data, so a key equal to one of the KEY_ constants
     * overwrites that field, and clearUser also resets every flag.
     */
    public void setAppFlag(String key, boolean flag) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, key, flag);
    }

    public boolean getAppFlag(String key) {
        // A key that was never set reads as false.
        return (Boolean) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, key, false);
    }
}
