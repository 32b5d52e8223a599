package com.module.base.account;

/**
 * Told by AccountManager.checkAccount whether a user is signed in.
 */
public interface IUserChecker {
    void onSignIn();

    void onNotSignIn();
}
