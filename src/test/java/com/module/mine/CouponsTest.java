/*
 * Checks the coupon list screen, first with the stub's seeded coupons and then with the coupon
 * route replaced so that paging and one failure are under the test's control. The replaced route
 * serves eleven generated coupons ten to a page and fails the first request for page two. The test
 * pulls up again after the failure and expects the eleventh row. The finally block re-registers
 * the stub's base handlers, so the replaced route does not outlive the test.
 */
package com.module.mine;

import module.mivatra.common.databinding.ActivityCouponListBinding;
import module.mivatra.common.ui.activity.MineCouponListActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import stub.server.Api;
import stub.server.BaseHandler;

/** The coupons the server holds for the user are listed. */
public class CouponsTest extends MineTestBase {

    @Test
    public void couponsAreListed() {
        signIn("13900002020");
        MineCouponListActivity a = start(MineCouponListActivity.class);
        waitFor(() -> shown(a).contains("新人满100减20"));
    }

    @Test
    public void pageWhoseLoadFailedIsAskedForAgain() {
        signIn("13900002021");
        boolean[] failed = {false};
        server.route("/dbs/mall/api/v1/coupon/myList", req -> { // eleven coupons, ten a page; page 2 fails once
            // A request without pageNumber counts as page 1.
            int page = req.intParam("pageNumber", 1);
            if (page == 2 && !failed[0]) {
                failed[0] = true;
                return Api.fail(500, "服务繁忙");
            }
            JsonArray list = new JsonArray();
            // Page 1 yields coupons 1 to 10, page 2 yields only 11 (min(11, 20)), and page 3 would
            // start at 21 and yield an empty list.
            for (int i = (page - 1) * 10 + 1; i <= Math.min(11, page * 10); i++) {
                JsonObject c = new JsonObject();
                c.addProperty("couponId", "C" + i);
                c.addProperty("couponName", "满" + i + "00减" + i + "0");
                c.addProperty("amount", String.valueOf(i * 10));
                c.addProperty("couponStatus", 1);
                list.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Api.ok(data);
        });
        try {
            MineCouponListActivity a = start(MineCouponListActivity.class);
            ActivityCouponListBinding b = binding(a);
            // The first page alone gives exactly ten rows.
            waitFor(() -> b.mCouponRecycler.getAdapter().getItemCount() == 10);
            b.mRefreshView.autoLoadMore();
            // The test waits both for the failure to have been served and for the refresh layout
            // to return to idle, so the next pull starts fresh rather than during the failed load.
            waitFor(() -> failed[0] && b.mRefreshView.getState() == RefreshState.None);
            b.mRefreshView.autoLoadMore(); // the user pulls up again
            // Eleven rows means page 2 was requested again and its single coupon was appended to
            // the first ten.
            waitFor(() -> b.mCouponRecycler.getAdapter().getItemCount() == 11);
        } finally {
            BaseHandler.register(server); // the seed's coupons again for the class's other tests
        }
    }
}
