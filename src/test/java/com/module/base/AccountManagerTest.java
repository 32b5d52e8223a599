/*
 * Tests AccountManager's sign-in round trip with a fixed Profile, which PendingPromptTest also
 * saves to sign its users in.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.account.AccountManager;
import com.module.base.account.IUserChecker;

import org.junit.Test;

/** Login state: kept after login, read by checkAccount, wiped by loginOut. */
public class AccountManagerTest extends AppTestBase {

    /** The fields of the login answer the app saves (as in the mine module's UserProfileModel). */
    public static class Profile {
        /**
         * The field values all differ, so each getter's assertion shows which field it reads.
         */
        public String id = "U1";
        public String patientId = "P1";
        public String organId = "I1";
        public String token = "tok-1";
        public String nickName = "小明";
        public String mobile = "13800000000";
    }

    @Test
    public void loginIsKeptUntilLoginOut() {
        assertFalse(AccountManager.isLogin());
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(new Profile());

        // A one-element array lets the anonymous callback record the call; the assertion only
        // holds if checkAccount calls onSignIn before it returns.
        final boolean[] signedIn = {false};
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSignIn() {
                signedIn[0] = true;
            }

            @Override
            public void onNotSignIn() {
            }
        });
        assertTrue(signedIn[0]);
        // getPatientId gives the profile's id ("U1"), while getCheckPatientId gives its patientId
        // ("P1").
        assertEquals("U1", AccountManager.getPatientId());
        assertEquals("P1", AccountManager.getCheckPatientId());
        assertEquals("I1", AccountManager.getOrganId());
        assertEquals("tok-1", AccountManager.getUserToken());
        assertEquals("小明", AccountManager.getUserNickName());

        AccountManager.loginOut();
        assertFalse(AccountManager.isLogin());
        // After loginOut the getters return empty strings, not null.
        assertEquals("", AccountManager.getUserToken());
        assertEquals("", AccountManager.getPatientId());
    }
}
