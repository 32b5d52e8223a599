/*
 * Robolectric tests for the older points, coupon, profile and feedback pages, each started
 * directly instead of through the hub. Each test works a screen and then checks its text, the
 * intent it starts, or the records the LegacyCommunityMineHandler server keeps for the shared
 * userId. Seeding the server or switching the stored userId has to be done before the screen
 * starts, since that is when the screen loads its data.
 */
package com.bratatro.wukong.communitymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.view.GoodsDetailsActivity;
import com.bratatro.wukong.ui.main.view.GoodsExchangeHistoryActivity;
import com.bratatro.wukong.ui.main.view.MyScoreActivity;
import com.bratatro.wukong.ui.usercenter.model.CouponBean;
import com.bratatro.wukong.ui.usercenter.view.HelpInputActivity;
import com.bratatro.wukong.ui.usercenter.view.PersonalInfoActivity;
import com.bratatro.wukong.ui.usercenter.view.YHAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LegacyCommunityMineHandler;

/** The older "my" pages. */
public class MyPagesTest extends CommunityMineTestBase {

    @Test
    public void checkInAddsPoints() {
        MyScoreActivity score = start(MyScoreActivity.class, null);
        waitFor(() -> texts(root(score)).contains("100"));
        clickText(root(score), "签到");
        // Check-in adds 5 points, so the balance goes from 100 to 105 on screen and on the server.
        waitFor(() -> texts(root(score)).contains("105"));
        assertEquals(105, LegacyCommunityMineHandler.score(server, userId).get("availableScore"));
    }

    @Test
    public void pointsPageListsItsGoods() {
        MyScoreActivity score = start(MyScoreActivity.class, null);
        waitFor(() -> texts(root(score)).contains("祛痘精华") && texts(root(score)).contains("50痘币兑换"));
        clickText(root(score), "祛痘精华");
        // Tapping the goods starts the detail screen with its goodId, which is 11 for this item.
        assertEquals(11, next(score, GoodsDetailsActivity.class).getIntExtra("goodId", 0));
    }

    @Test
    public void exchangeSpendsPointsAndShowsInTheHistory() {
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class).putExtra("goodId", 11));
        waitFor(() -> texts(root(goods)).contains("祛痘精华"));
        goods.findViewById(R.id.btn_exchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !LegacyCommunityMineHandler.exchanges(server, userId).isEmpty());
        // Exchanging costs 50 points, so the 100 balance drops to 50.
        assertEquals(50, LegacyCommunityMineHandler.score(server, userId).get("availableScore"));
        GoodsExchangeHistoryActivity history = start(GoodsExchangeHistoryActivity.class, null);
        waitFor(() -> texts(root(history)).contains("祛痘精华"));
    }

    @Test
    public void couponsShowTheListPassedByTheHub() {
        // Builds the coupon with Gson from JSON field names, the same way the server data is
        // parsed, then passes it in the "data" extra as the hub does.
        CouponBean.DataBean c = new com.google.gson.Gson().fromJson("{\"name\":\"新人立减券\",\"denomination\":\"50\",\"astrict\":\"6\",\"use_type\":\"0\"}", CouponBean.DataBean.class);
        ArrayList<CouponBean.DataBean> list = new ArrayList<>();
        list.add(c);
        YHAct coupons = start(YHAct.class, intent(YHAct.class).putParcelableArrayListExtra("data", list));
        waitFor(() -> texts(root(coupons)).contains("50"));
    }

    @Test
    public void profileShowsTheSignedInUsersOwnData() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        waitFor(() -> texts(root(info)).contains("悟空用户"));
        assertTrue(texts(root(info)).contains("学生"));

        // another user: their own name, nothing they never set
        String other = userId + "1";
        // For a userId of "7", the other user is "71" with the number 13607100, stored under that
        // number and holding only a name.
        Map<String, Object> record = new java.util.concurrent.ConcurrentHashMap<>();
        record.put("userId", Integer.parseInt(other));
        record.put("mobile", "1360" + other + "00");
        record.put("nickName", "小悟");
        stub.server.LegacyHomeBookingHandler.users(server).put("1360" + other + "00", record);
        // Switching the stored userId makes the next profile screen load the other user. His page
        // must not show the first user's profession.
        com.bratatro.wukong.utils.SPUtils.getInstance("dbs_sp").put("userId", other);
        PersonalInfoActivity theirs = start(PersonalInfoActivity.class, null);
        waitFor(() -> texts(root(theirs)).contains("小悟"));
        assertFalse(texts(root(theirs)).contains("学生"));
    }

    @Test
    public void feedbackIsStored() {
        HelpInputActivity help = start(HelpInputActivity.class, null);
        type(help, R.id.editText, "希望增加夜间模式");
        help.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> {
            // The feedback list may not exist until the first post arrives, so null counts as not
            // yet stored.
            List<Map<String, Object>> l = (List<Map<String, Object>>) server.state.get("legacyB.feedback");
            return l != null && l.stream().anyMatch(m -> "希望增加夜间模式".equals(m.get("content")));
        });
    }
}
