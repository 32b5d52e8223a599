package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.module.mine.databinding.ActivitySigninBinding;
import com.module.mine.signin.CurrencyDetailsActivity;
import com.module.mine.signin.SignInActivity;

import org.junit.Test;

import stub.server.MineHandler;

/** M19: opening the sign-in screen signs in for the day; the coins it adds show in the total and in the user's own dated records. */
public class CoinsTest extends MineTestBase {

    @Test
    public void signInAddsCoins() {
        signIn("13900008881");
        int before = MineHandler.coins(server);
        org.robolectric.android.controller.ActivityController<SignInActivity> c = org.robolectric.Robolectric.buildActivity(SignInActivity.class).setup();
        waitFor(() -> MineHandler.coins(server) == before + 5);
        c.pause().resume(); // the total is asked for on resume, and may have come before the sign-in
        ActivitySigninBinding b = binding(c.get());
        waitFor(() -> String.valueOf(before + 5).contentEquals(b.tvPoxCoinNum.getText()));
    }

    @Test
    public void coinRecordsAreTheUsersOwnAndDated() {
        signIn("13900008882");
        start(SignInActivity.class);
        waitFor(() -> MineHandler.coinRecords(server).size() == 2);
        CurrencyDetailsActivity mine = start(CurrencyDetailsActivity.class);
        waitFor(() -> shown(mine).contains("+5"));
        assertTrue(shown(mine), shown(mine).contains(java.time.LocalDate.now() + " "));
        signIn("13900008883");
        CurrencyDetailsActivity other = start(CurrencyDetailsActivity.class);
        waitFor(() -> shown(other).contains("+30"));
        assertFalse(shown(other).contains("+5"));
    }
}
