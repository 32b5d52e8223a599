/*
 * Drives the shop's screens in Robolectric (search, goods detail and cart, flash sale, self-pickup
 * orders, logistics, after-sales returns, group buys and curated lists) against the test server
 * that `server` holds. Each test opens a screen by ARouter route, a click or a direct start, then
 * calls `started`, which takes the matching intent from the application's started-activity queue,
 * so the opening step must come first. Assertions read either the text the screen shows or the
 * JSON the server's ShopHandler keeps for carts, orders, collects and posted returns. Several
 * tests seed or clear that shared server state first. Where a picker screen returns a result, the
 * test passes it back itself with receiveResult.
 */
package com.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.appointment.ui.activity.InstitutionsChooseShopActivity;
import com.module.shop.collage.CollageTabActivity;
import com.module.shop.collage.CollegeDetailActivity;
import com.module.shop.goods.detail.GoodsDetailActivity;
import com.module.shop.goods.detail.GoodsDetailInfoActivity;
import com.module.shop.goods.discount.GoodsDiscountAreaActivity;
import com.module.shop.goods.must.MustBuyGoodsActivity;
import com.module.shop.goods.recommend.GoodRecommendActivity;
import com.module.shop.order.OrderTabActivity;
import com.module.shop.order.after.ReturnGoodsApplyActivity;
import com.module.shop.order.after.ReturnGoodsDetailActivity;
import com.module.shop.order.after.ReturnGoodsListActivity;
import com.module.shop.order.after.ReturnGoodsWriteShipActivity;
import com.module.shop.order.detail.TakeOrderReturnApplyActivity;
import com.module.shop.order.detail.TakeSelfOrderDetailActivity;
import com.module.shop.order.logistics.LogisticsDetailsActivity;
import com.module.shop.search.ShopSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.ShopHandler;

/** The shop's other screens against the stub server. */
public class ShopScreensTest extends ShopTestBase {

    /**
     * Clicking the home fragment's search bar opens the search screen, which must show "洁面" before
     * anything is typed. A typed query sent with Enter must then fill the result list with "修护面膜".
     */
    @Test
    public void searchShowsHotWordsAndFindsGoods() {
        Fragment home = fragment("/shop/ShopFragment");
        home.getView().findViewById(R.id.mSearchLayout).performClick();
        ShopSearchActivity search = started(ShopSearchActivity.class);
        waitFor(() -> shown(search).contains("洁面"));
        EditText box = search.findViewById(R.id.rlv_search);
        box.setText("面膜");
        // Only a key-up Enter is dispatched to the box; the search is triggered through the key
        // path, not through a button.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> shown(search.findViewById(R.id.mSearchRecycler)).contains("修护面膜"));
    }

    /** Once the history is cleared, a search with an empty box brings none of the cleared words back. */
    @Test
    public void clearedSearchHistoryStaysClearedOnAnEmptySearch() {
        Fragment home = fragment("/shop/ShopFragment");
        home.getView().findViewById(R.id.mSearchLayout).performClick();
        ShopSearchActivity search = started(ShopSearchActivity.class);
        EditText box = search.findViewById(R.id.rlv_search);
        box.setText("面膜");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> search.findViewById(R.id.mSearchRecycler).isShown());
        // The box is emptied before the clear tap, so the Enter that follows searches with an
        // empty box, which is the case under test.
        box.setText("");
        // tv_clean clears the history that the earlier "面膜" search added.
        search.findViewById(R.id.tv_clean).performClick();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> search.findViewById(R.id.mSearchRecycler).isShown());
        // The box is emptied again before the check, because the assertion reads the history views
        // rather than the result list.
        box.setText("");
        // Passes only if findText finds no "面膜" under flow_clean and the clear control is hidden.
        // The failure message is everything the screen shows.
        assertTrue(shown(search), findText(search.findViewById(R.id.flow_clean), "面膜") == null && !search.findViewById(R.id.tv_clean).isShown());
    }

    @Test
    public void goodsDetailCollectsAndJoinsTheCart() {
        // Emptying the cart first makes index 0 at the end the line this test adds.
        ShopHandler.cart(server).clear();
        ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id", "g1").withString("promotion_type", "0").navigation();
        GoodsDetailActivity detail = started(GoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("氨基酸洁面乳"));
        // Takes the detail container's first child as the picture. The cast fails if that child is
        // not an ImageView.
        android.widget.ImageView pic = (android.widget.ImageView) ((android.view.ViewGroup) detail.findViewById(R.id.mGoodsDetailContainer)).getChildAt(0);
        waitFor(() -> pic.getDrawable() != null && pic.getDrawable().getIntrinsicWidth() > 0); // the detail picture loaded, not the sizeless placeholder
        detail.findViewById(R.id.button_collect).performClick();
        waitFor(() -> ShopHandler.collects(server).containsKey("g1"));
        detail.findViewById(R.id.button_join_car_bottom).performClick();
        // Lets the join-cart sheet show before getLatestDialog reads it.
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_join_cart).performClick();
        waitFor(() -> !ShopHandler.cart(server).isEmpty());
        // The cart line must carry the routed goods_id "g1" as its goodsId.
        assertEquals("g1", ShopHandler.cart(server).get(0).get("goodsId").getAsString());
    }

    @Test
    public void couponTagsShowAndATapOpensTheCoupons() {
        ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id", "g1").withString("promotion_type", "0").navigation();
        GoodsDetailActivity detail = started(GoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("氨基酸洁面乳"));
        RecyclerView tags = detail.findViewById(R.id.mRecyclerCoupons);
        // The first laid-out coupon tag. It is null if the list laid out no rows, and the
        // assertion's first clause catches that.
        android.view.View tag = tags.getChildAt(0);
        assertTrue(shown(tags), tag != null && tag.getWidth() > 0 && tag.getHeight() > 0 && shown(tag).contains("领券"));
        // The tag's window position plus half its size gives its centre. For example, a 200x60 tag
        // at (30, 400) is touched at (130, 430).
        int[] at = new int[2];
        tag.getLocationInWindow(at);
        float x = at[0] + tag.getWidth() / 2f, y = at[1] + tag.getHeight() / 2f;
        // A down and an up 50 ms apart go through the decor view, so Android's own hit-testing has
        // to route the touch to the tag. performClick would skip that.
        detail.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        detail.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // The coupon dialog is the latest dialog, and its window must show "优惠券".
        assertTrue(shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("优惠券"));
    }

    @Test
    public void cartSheetAfterABuyShowsTheCountItSends() {
        // The cart is emptied so the buy-now line is index 0 and the join-cart line is index 1.
        ShopHandler.cart(server).clear();
        ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id", "g1").withString("promotion_type", "0").navigation();
        GoodsDetailActivity detail = started(GoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("氨基酸洁面乳"));
        detail.findViewById(R.id.button_by_now).performClick();
        settle();
        android.app.Dialog buy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // mAddButton comes from the common module's count widget. The expected count of 2 assumes
        // the sheet starts at 1 and one tap adds one.
        buy.findViewById(module.mivatra.common.R.id.mAddButton).performClick();
        buy.findViewById(R.id.button_buy_now).performClick();
        // Buy-now also posts a cart line, which is why the cart is checked here.
        waitFor(() -> !ShopHandler.cart(server).isEmpty());
        assertEquals(2, ShopHandler.cart(server).get(0).get("goodsCount").getAsInt());
        detail.findViewById(R.id.button_join_car_bottom).performClick();
        settle();
        android.app.Dialog join = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Reads the count the join sheet shows after the buy, whatever it is. The line it sends
        // must carry the same count.
        int box = ((module.mivatra.common.widget.CartAddDelView) join.findViewById(R.id.mAddDelView)).getCountNumber();
        join.findViewById(R.id.button_join_cart).performClick();
        waitFor(() -> ShopHandler.cart(server).size() > 1); // the cart's own line, apart from the buy-now one
        assertEquals(box, ShopHandler.cart(server).get(1).get("goodsCount").getAsInt());
    }

    @Test
    public void flashSaleInProgressCanBeBought() {
        // g2 opened with promotion_type "1" is the flash-sale case. The string "1" matches how the
        // other routes pass "0".
        ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id", "g2").withString("promotion_type", "1").navigation();
        GoodsDetailActivity detail = started(GoodsDetailActivity.class);
        // The countdown text shows the sale is in progress, and only then are the two buttons
        // checked.
        waitFor(() -> shown(detail).contains("距结束仅剩"));
        assertTrue(detail.findViewById(R.id.button_by_now).isEnabled() && detail.findViewById(R.id.button_join_car_bottom).isEnabled());
    }

    @Test
    public void projectDetailLeadsToSelfPickupOrderAtTheStoreChosen() {
        // This route passes goods_type as an int. The goods routes above pass only string extras.
        ARouter.getInstance().build("/shop/goods/goodsDetailInfoActivity").withString("goods_id", "p1").withInt("goods_type", 1).navigation();
        GoodsDetailInfoActivity detail = started(GoodsDetailInfoActivity.class);
        waitFor(() -> shown(detail).contains("小气泡清洁护理") && shown(detail).contains("门店自提"));
        detail.findViewById(R.id.buttonByNow).performClick();
        settle();
        // The buy sheet's button starts the order confirm screen that started picks up next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_buy_now).performClick();
        TakeSelfOrderDetailActivity confirm = started(TakeSelfOrderDetailActivity.class);
        waitFor(() -> shown(confirm).contains("¥199"));
        // The address row opens the appointment module's shop picker, whose list id comes from
        // that module's R.
        confirm.findViewById(R.id.addressLayout).performClick();
        InstitutionsChooseShopActivity picker = started(InstitutionsChooseShopActivity.class);
        waitFor(() -> shown(picker).contains("临汾鼓楼店"));
        RecyclerView rows = picker.findViewById(com.business.appointment.R.id.mRecyclerView);
        // Every visible row that shows the shop name is clicked, so more than one match would
        // click more than once.
        for (int i = 0; i < rows.getChildCount(); i++) if (shown(rows.getChildAt(i)).contains("临汾鼓楼店")) rows.getChildAt(i).performClick();
        // receiveResult matches the picker's launching intent to the request the confirm screen
        // made. It then delivers the code and data the picker set.
        shadowOf(confirm).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        clickText(confirm.getWindow().getDecorView(), "提交订单"); // the button shows its word
        // Index 0 is taken as the order just submitted, and it must carry the chosen institution.
        waitFor(() -> ShopHandler.orders(server).get(0).has("institution"));
        String no = ShopHandler.orders(server).get(0).get("orderNo").getAsString();
        // from_type 3 with the new order number reopens that order as a detail page.
        ARouter.getInstance().build("/shop/TakeSelfOrderDetailActivity").withInt("from_type", 3).withString("order_id", no).navigation();
        TakeSelfOrderDetailActivity order = started(TakeSelfOrderDetailActivity.class);
        waitFor(() -> shown(order).contains("临汾鼓楼店") && shown(order).contains("00:29:")); // unpaid: 30 minutes to pay
    }

    @Test
    public void selfPickupOrderShowsItsShopAndOpensTheRefundForm() {
        // o1003 is an order the server already holds. It is opened the same way as a new order's
        // detail.
        ARouter.getInstance().build("/shop/TakeSelfOrderDetailActivity").withInt("from_type", 3).withString("order_id", "o1003").navigation();
        TakeSelfOrderDetailActivity detail = started(TakeSelfOrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("天河店") && shown(detail).contains("兑换码：886612"));
        // The bottom left button must lead to the refund form, which shows the order's ¥199.
        detail.findViewById(R.id.mBottomLeftButton).performClick();
        TakeOrderReturnApplyActivity apply = started(TakeOrderReturnApplyActivity.class);
        assertTrue(shown(apply), shown(apply).contains("¥199"));
    }

    @Test
    public void selfPickupDetailShowsTheOrderPaidAgainOnceItsRefundIsCancelled() {
        // The server's own o1003 object is changed in place, so the next fetch returns it with a
        // refund attached. Optional.get throws if the order is absent.
        JsonObject refund = new JsonObject(), order = ShopHandler.orders(server).stream().filter(o -> o.get("orderNo").getAsString().equals("o1003")).findFirst().get();
        // The detail is expected to show "退款中" for a refund with status 1.
        refund.addProperty("status", 1);
        refund.addProperty("orderId", "o1003");
        order.add("refund", refund);
        ARouter.getInstance().build("/shop/TakeSelfOrderDetailActivity").withInt("from_type", 3).withString("order_id", "o1003").navigation();
        TakeSelfOrderDetailActivity detail = started(TakeSelfOrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("退款中"));
        clickText(detail.getWindow().getDecorView(), "取消退款");
        // Lets the prompt dialog fragment be added before clickDialogConfirm looks it up by tag.
        settle();
        clickDialogConfirm(detail);
        waitFor(() -> shown(detail).contains("兑换码：886612") && !shown(detail).contains("退款中")); // without reopening the screen
        assertTrue(shown(detail), !shown(detail).contains("微信支付") && !shown(detail).contains("支付宝")); // pay choices and refund way hide once paid
        assertTrue(shown(detail), shown(detail).contains("申请退款")); // its detail offers a refund again (buttonType 1)
    }

    /** A user's own paid self-pickup order whose detail offers 取消 (the seed's o1004) is found by finger from 我的 and cancelled, for that user only. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void paidSelfPickupOrderIsCancelledFromTheOrderList() {
        signIn("13900004012");
        Fragment mine = fragment("/mine/MineFragment");
        // The mine fragment's data binding gives its settings list, and "待付款" is tapped inside it
        // rather than anywhere on the page.
        finger(findText(((com.module.mine.databinding.FragmentMineBinding) androidx.databinding.DataBindingUtil.getBinding(mine.getView())).mSettingRecycler, "待付款"));
        OrderTabActivity list = started(OrderTabActivity.class); // the self-pickup orders
        finger(findText(list.getWindow().getDecorView(), "待自提"));
        // Tapping "待自提" must move the pager to page 2, the third tab.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.mViewPager)).getCurrentItem());
        waitFor(() -> findText(list.getWindow().getDecorView(), "2026-12-01 16:30:00") != null);
        // Walks up from the order's time text to the RecyclerView's direct child, so the row's own
        // text is checked.
        View row = findText(list.getWindow().getDecorView(), "2026-12-01 16:30:00");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        String s = shown(row);
        // Two items at ¥199 give the paid amount of ¥398. The goods name must also scroll into
        // view.
        assertTrue(s, s.contains("待自提") && s.contains("小气泡清洁护理") && s.contains("¥199") && s.contains("x2") && s.contains("实付款：¥398") && reachable(findText(row, "小气泡清洁护理")));
        finger(findText(row, "2026-12-01 16:30:00"));
        TakeSelfOrderDetailActivity detail = started(TakeSelfOrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("兑换码：305127"));
        String d = shown(detail);
        // The paid self-pickup detail must offer neither a refund nor an address change, only the
        // cancel checked next.
        assertTrue(d, d.contains("太原长风店") && d.contains("小气泡清洁护理") && d.contains("¥398") && d.contains("o1004") && !d.contains("申请退款") && !d.contains("修改地址")
                && reachable(findText(detail.getWindow().getDecorView(), "小气泡清洁护理")));
        finger(findText(detail.getWindow().getDecorView(), "取消"));
        clickDialogConfirm(detail);
        waitFor(() -> shown(detail).contains("已取消"));
        // Cancelling sets the signed-in user's o1004 to status -1.
        assertEquals(-1, myOrder("o1004").get("orderStatus").getAsInt());
        signIn("13900004013"); // another user's o1004 stays paid
        // After the second sign-in, myOrder reads that user's o1004, which keeps status 1.
        assertEquals(1, myOrder("o1004").get("orderStatus").getAsInt());
    }

    /** The signed-in user's order of this number as the stub holds it. */
    private static JsonObject myOrder(String no) {
        // Filters the server's order list by number and throws NoSuchElementException if none
        // matches, which fails the test there.
        return ShopHandler.orders(server).stream().filter(o -> o.get("orderNo").getAsString().equals(no)).findFirst().get();
    }

    @Test
    public void logisticsShowsTheTrack() {
        // The application context is not an activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
        // started then finds the intent in the same queue.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class)
                .putExtra("waybillNo", "SF1001").putExtra("ship_type", "SFEXPRESS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        LogisticsDetailsActivity track = started(LogisticsDetailsActivity.class);
        waitFor(() -> shown(track).contains("快件已揽收"));
        // The tracked waybill number passed in the intent must be shown with the track.
        assertTrue(shown(track), shown(track).contains("SF1001"));
    }

    @Test
    public void afterSalesListsTheGoodsAndShowsAndCancelsAReturn() {
        // A return is seeded for o1002's g2 with refStatus 22. The list is expected to show "退款中"
        // for it.
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", "o1002");
        r.addProperty("goodsId", "g2");
        r.addProperty("retOrderNo", "R-test");
        r.addProperty("refStatus", 22);
        r.addProperty("refundAmount", "79");
        // r is added to the posted returns by reference, so the server's later changes to it can
        // be read from r.
        ShopHandler.posted(server, "returns").add(r);
        ARouter.getInstance().build("/shop/order/return/ReturnGoodsListActivity").withString("order_id", "o1002").navigation();
        ReturnGoodsListActivity list = started(ReturnGoodsListActivity.class);
        waitFor(() -> shown(list).contains("修护面膜") && shown(list).contains("退款中"));
        list.findViewById(R.id.button_sale_after).performClick();
        ReturnGoodsDetailActivity detail = started(ReturnGoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("R-test"));
        assertTrue(shown(detail), shown(detail).contains("¥99") && shown(detail).contains("x1"));
        // The return detail's goods picture must keep its 64dp square.
        goodsPictureIsASquare(detail);
        detail.findViewById(R.id.mBottomCancelReturn).performClick();
        settle();
        clickDialogConfirm(detail);
        // Cancelling the return sets the same object's refStatus to 26.
        waitFor(() -> r.get("refStatus").getAsInt() == 26);
    }

    /** The courier field tapped twice before the list comes lists each courier once; the one chosen is sent. */
    @Test
    public void courierFieldTappedTwiceListsEachCourierOnce() {
        signIn("13900004032"); // its own returns
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", "o1002");
        r.addProperty("goodsId", "g2");
        r.addProperty("retOrderNo", "R-ship");
        // refStatus 23 with retType 1 is expected to show as "售后中" in the list.
        r.addProperty("refStatus", 23);
        r.addProperty("retType", 1);
        r.addProperty("retStatus", 12); // agreed: the goods are to be sent back
        ShopHandler.posted(server, "returns").add(r);
        ARouter.getInstance().build("/shop/order/return/ReturnGoodsListActivity").withString("order_id", "o1002").navigation();
        ReturnGoodsListActivity list = started(ReturnGoodsListActivity.class);
        waitFor(() -> shown(list).contains("售后中"));
        list.findViewById(R.id.button_sale_after).performClick();
        ReturnGoodsDetailActivity detail = started(ReturnGoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("R-ship"));
        // The right bottom button of an agreed return opens the form for the shipping details.
        detail.findViewById(R.id.mBottomRightButton).performClick();
        ReturnGoodsWriteShipActivity ship = started(ReturnGoodsWriteShipActivity.class);
        // Two taps before the courier list arrives is the case under test. The list must not be
        // filled twice.
        ship.findViewById(R.id.mTvShipName).performClick();
        ship.findViewById(R.id.mTvShipName).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递") != null);
        // Lets the courier dialog finish laying out before its texts are collected.
        settle();
        java.util.List<String> couriers = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The failure message is the whole list of texts the dialog shows.
        assertEquals(couriers.toString(), 1, Collections.frequency(couriers, "中通快递"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递");
        ((EditText) ship.findViewById(R.id.mTvShipNo)).setText("ZT1001");
        ship.findViewById(R.id.mButtonSubmit).performClick();
        // Submitting writes waybillNo into the seeded return. The chosen courier is sent as
        // expCompany.
        waitFor(() -> r.has("waybillNo"));
        assertEquals("中通快递", r.get("expCompany").getAsString());
    }

    /** At 360x640dp the after-sales form's controls are reached and filled by finger; the request is stored and listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void afterSalesFormIsFilledByFingerAndSent() throws Exception {
        signIn("13900004011");
        ARouter.getInstance().build("/shop/order/return/ReturnGoodsListActivity").withString("order_id", "o1001").navigation();
        ReturnGoodsListActivity list = started(ReturnGoodsListActivity.class);
        waitFor(() -> shown(list).contains("申请售后"));
        // Only "申请售后" inside the goods list is tapped, not a matching text elsewhere on the
        // screen.
        finger(findText(list.findViewById(R.id.mGoodsRecycler), "申请售后"));
        ReturnGoodsApplyActivity apply = started(ReturnGoodsApplyActivity.class);
        waitFor(() -> shown(apply).contains("x2"));
        // Each of the four form controls and the submit button must be reachable and carry a text
        // or a hint.
        for (int id : new int[] {R.id.mTvServiceType, R.id.mTvGoodsStatus, R.id.mTvReturnReason, R.id.mEditReturnReasonDetail, R.id.mButtonSubmit}) {
            TextView v = apply.findViewById(id); // each has a size, a word, and scrolls into view
            // The resource entry name makes a failure name the control that broke the rule.
            assertTrue(v.getResources().getResourceEntryName(id), reachable(v) && (v.getText().length() > 0 || v.getHint().length() > 0));
        }
        finger(apply.findViewById(R.id.mTvServiceType));
        finger(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我要退货退款"));
        finger(apply.findViewById(R.id.mTvGoodsStatus));
        finger(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已收到货"));
        finger(apply.findViewById(R.id.mTvReturnReason));
        // The reason choices arrive later than the first two dialogs, so the test waits for "质量问题"
        // before tapping it.
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题") != null);
        finger(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题"));
        finger(apply.findViewById(R.id.mEditReturnReasonDetail));
        ((EditText) apply.findViewById(R.id.mEditReturnReasonDetail)).setText("瓶身破损");
        // The permissions are granted before the add tile is tapped, so the tap goes on to start
        // the picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        finger(((RecyclerView) apply.findViewById(R.id.photo_view)).getChildAt(0)); // the add tile under 上传凭证
        // An 8x8 PNG written to a temp file gives the upload a real readable file.
        File f = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath()); // the gallery is opened with compression on
        // The picker started for a result gets back a RESULT_OK intent that
        // PictureSelector.putIntentResult builds from the one file.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        finger(findText(apply.getWindow().getDecorView(), "提交申请"));
        // The apply screen finishes once the request is accepted.
        waitFor(apply::isFinishing);
        assertEquals("已成功申请售后,请您耐心等待", ShadowToast.getTextOfLatestToast());
        // Index 0 is the first posted return. The checks expect the chosen return-and-refund
        // service and received-goods status to be sent as retType 1 and logisticsStatus 1.
        JsonObject r = ShopHandler.posted(server, "returns").get(0);
        // The picture's uploaded path must contain "/oss/", which shows it went through the upload
        // before the request was sent.
        assertTrue(r.toString(), r.get("retType").getAsInt() == 1 && r.get("logisticsStatus").getAsInt() == 1 && "质量问题".equals(r.get("retReason").getAsString())
                && "瓶身破损".equals(r.get("remark").getAsString()) && r.get("illustrationInfo").getAsString().contains("/oss/"));
        // The list gets the apply screen's result code with no data and must then show the new
        // request as "退款中".
        shadowOf(list).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), null);
        waitFor(() -> shown(list).contains("退款中"));
    }

    @Test
    public void groupBuysListAndTeamDetail() {
        ARouter.getInstance().build("/shop/CollageActivity").navigation();
        CollageTabActivity tabs = started(CollageTabActivity.class);
        // The tab screen's text is checked at once, with no wait.
        assertTrue(shown(tabs), shown(tabs).contains("拼团中"));
        // Team t1 opens the detail of a team that lacks members.
        ARouter.getInstance().build("/shop/college/CollegeActivity").withString("teamId", "t1").navigation();
        CollegeDetailActivity team = started(CollegeDetailActivity.class);
        waitFor(() -> shown(team).contains("祛痘精华") && shown(team).contains("还差"));
        assertTrue(shown(team), shown(team).contains("已有1人成团"));
        goodsPictureIsASquare(team);
    }

    /** The group-buy goods tapped on the shop home offers its one-member team with one 团长 (its empty slot is none). */
    @Test
    public void oneMemberTeamShowsOneCaptain() {
        Fragment home = fragment("/shop/ShopFragment");
        waitFor(() -> findText(home.getView(), "已有1人拼团") != null);
        finger(findText(home.getView(), "已有1人拼团"));
        // Tapping the home label opens the goods detail, and only its mCollegeView is checked.
        View team = started(GoodsDetailActivity.class).findViewById(R.id.mCollegeView);
        waitFor(() -> shown(team).contains("还差1人成团"));
        // The team view must show "团长" exactly once. The failure message is its whole text.
        assertEquals(shown(team), 1, java.util.Collections.frequency(texts(team), "团长"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void curatedListsShowGoods() {
        // The same checks run over three curated list screens. Each is built directly with
        // Robolectric, not started by route.
        for (Class<? extends android.app.Activity> c : java.util.List.of(MustBuyGoodsActivity.class, GoodRecommendActivity.class,
                GoodsDiscountAreaActivity.class)) {
            android.app.Activity a = Robolectric.buildActivity(c).setup().get();
            waitFor(() -> shown(a).contains("修护面膜"));
            // the discount area holds only goods sold under their price
            assertEquals(c != GoodsDiscountAreaActivity.class, shown(a).contains("氨基酸洁面乳"));
            // The must-buy list is left out of the head-picture and row checks.
            if (c != MustBuyGoodsActivity.class) {
                View head = a.findViewById(R.id.mTopHeadImageView); // the list's head picture
                // At 360dp wide and xxhdpi (density 3), the head is 360 × 3 = 1080 px wide. 480 px
                // is 160dp tall.
                assertEquals(c.getSimpleName(), "1080x480", head.getWidth() + "x" + head.getHeight());
                // mShopCart sits below the list, so its height is added before comparing with the
                // window's foot.
                rowsFillTheWindow(a.findViewById(R.id.mGoodsRecyclerView), a.findViewById(R.id.mShopCart));
            }
        }
    }

    /** The loaded goods cover keeps the goods row's 64dp square, not its bitmap's size (as wide as the screen and 3/4 as tall), which pushed the words below it down. */
    private static void goodsPictureIsASquare(android.app.Activity a) {
        android.widget.ImageView g = a.findViewById(R.id.iv_goods);
        // Waits until the loaded bitmap, not a placeholder, is set.
        waitFor(() -> g.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        settle();
        // At density 3.0, 64dp rounds to 192 px; width and height must both equal it.
        int side = Math.round(64 * g.getResources().getDisplayMetrics().density);
        assertTrue(g.getWidth() + "x" + g.getHeight(), g.getWidth() == side && g.getHeight() == side);
    }

    /**
     * Confirms the prompt dialog shown as a fragment, found by PromptAlertDialog.FLAG in the
     * activity's support fragment manager. The activity must be an AppCompatActivity, and the
     * dialog must already be added (hence settle before calling). Otherwise the cast or the null
     * fragment fails.
     */
    static void clickDialogConfirm(android.app.Activity a) {
        androidx.fragment.app.Fragment d = ((androidx.appcompat.app.AppCompatActivity) a).getSupportFragmentManager()
                .findFragmentByTag(com.module.base.dialog.PromptAlertDialog.FLAG);
        d.getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        // Lets the confirm tap's effect run before the caller checks the screen.
        settle();
    }
}
