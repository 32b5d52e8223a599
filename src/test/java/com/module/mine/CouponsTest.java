package com.module.mine;

import module.mivatra.common.ui.activity.MineCouponListActivity;

import org.junit.Test;

/** M20: the coupons the server holds for the user are listed. */
public class CouponsTest extends MineTestBase {

    @Test
    public void couponsAreListed() {
        signIn("13900002020");
        MineCouponListActivity a = start(MineCouponListActivity.class);
        waitFor(() -> shown(a).contains("新人满100减20"));
    }
}
