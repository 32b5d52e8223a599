package com.module.mine;

import com.module.mine.service.UserServiceAgreementActivity;

import org.junit.Test;

/** M17: the service agreements the server holds for the user are shown. */
public class AgreementTest extends MineTestBase {

    @Test
    public void agreementIsShown() {
        signIn("13900001717");
        UserServiceAgreementActivity a = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(a).contains("¥3000.00"));
    }
}
