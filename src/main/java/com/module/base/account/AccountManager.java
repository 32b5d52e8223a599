package com.module.base.account;

import com.module.base.storage.AccountPreference;

/**
 * Login state of the current user, kept in the "account_user" preferences of AccountPreference.
 */
public class AccountManager {

    private static final String KEY_SIGN_STATE = "sign_tag";

    /** Marks the user signed in (after login) or out. */
    public static void setSignState(boolean state) {
        AccountPreference.getInstance().setAppFlag(KEY_SIGN_STATE, state);
    }

    public static boolean isLogin() {
        return AccountPreference.getInstance().getAppFlag(KEY_SIGN_STATE);
    }

    public static void checkAccount(IUserChecker checker) {
        if (isLogin()) {
            checker.onSignIn();
        } else {
            checker.onNotSignIn();
        }
    }

    /** Stores the login profile: each field under its own name (id, patientId, organId, token, nickName, ...). */
    public static void saveUserProfile(Object profile) {
        AccountPreference.getInstance().saveUserBean(profile);
    }

    /** Clears the profile, token and sign state. */
    public static void loginOut() {
        AccountPreference.getInstance().clearUser();
    }

    public static String getPatientId() {
        return AccountPreference.getInstance().getPatientId();
    }

    public static String getCheckPatientId() {
        return AccountPreference.getInstance().getCheckPatientId();
    }

    public static String getOrganId() {
        return AccountPreference.getInstance().getOrganId();
    }

    public static String getUserToken() {
        return AccountPreference.getInstance().getUserToken();
    }

    public static String getUserNickName() {
        return AccountPreference.getInstance().getUserNickName();
    }

    public static String getUserAvatar() {
        return AccountPreference.getInstance().getUserAvatar();
    }

    public static String getUserMobile() {
        return AccountPreference.getInstance().getUserMobile();
    }

    public static String getUserName() {
        return AccountPreference.getInstance().getUserName();
    }

    public static boolean isOldUser() {
        return AccountPreference.getInstance().isOldClient();
    }
}
