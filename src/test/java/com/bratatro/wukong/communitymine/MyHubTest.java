/*
 * Robolectric tests that drive the older "My" hub, MyActivity, and the screens its rows open, then
 * check both what those screens show and what the test server stored. Most tests start the hub,
 * tap a row with click, and use follow to start the activity that the tap queued. They then work
 * the new screen or its latest dialog and read the records through LegacyHomeBookingHandler and
 * LegacyCommunityMineHandler. The server and userId come from the base class and are shared by
 * every step, so seeding records or calling patient() has to happen before a screen loads them.
 * The helpers call into each other in a fixed order: click runs the main looper, follow waits for
 * the started intent and then passes it to next, and start builds the activity.
 */
package com.bratatro.wukong.communitymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.ImageAgreementActivity;
import com.bratatro.wukong.ui.baitai.MyRatingBar;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.MyActivity;
import com.bratatro.wukong.ui.policy.MyPolicyAct;
import com.bratatro.wukong.ui.usercenter.view.AboutActivity;
import com.bratatro.wukong.ui.usercenter.view.ChangePhoneNumActivity;
import com.bratatro.wukong.ui.usercenter.view.ChangePhoneNumSuccessActivity;
import com.bratatro.wukong.ui.usercenter.view.CompanyInfoActivity;
import com.bratatro.wukong.ui.usercenter.view.ConsumptionDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.ComplaintActivity;
import com.bratatro.wukong.ui.usercenter.view.JobSelectActivity;
import com.bratatro.wukong.ui.usercenter.view.MyComplaintActivity;
import com.bratatro.wukong.ui.usercenter.view.MyConsumptionActivity;
import com.bratatro.wukong.ui.usercenter.view.MyJoinTopicActivity;
import com.bratatro.wukong.ui.usercenter.view.MyNotesActivity;
import com.bratatro.wukong.ui.usercenter.view.MyPolicyDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.PersonalInfoActivity;
import com.bratatro.wukong.ui.usercenter.view.SettingActivity;
import com.bratatro.wukong.ui.usercenter.view.YHAct;
import com.bratatro.wukong.ui.usercenter.view.frag.MyJoinTopicFragment;
import com.bratatro.wukong.ui.usercenter.view.frag.ReplyFragment;
import com.bratatro.wukong.utils.Utils;
import com.chinaums.pppay.unify.UnifyPayPlugin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.LegacyHomeBookingHandler;
import stub.server.LegacyCommunityMineHandler;

/** The older "My" hub and the pages its rows open. */
// A consumption row with its four rating bars of 40 px stars is taller than the default screen.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class MyHubTest extends CommunityMineTestBase {

    /**
     * Starts the hub with no intent and waits until the points balance text appears, which shows
     * its data has loaded; a row tapped any earlier could act on an empty hub.
     */
    private MyActivity hub() {
        MyActivity hub = start(MyActivity.class, null);
        waitFor(() -> texts(root(hub)).contains("100痘币"));
        return hub;
    }

    /** Taps the view and starts the screen it opens (once it does). */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
        // The tap must come first, because follow only returns once an activity start has been
        // queued by this tap.
        click(from, id);
        return follow(from, cls);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // A peek leaves the queued intent in place, so next can still read it and check its class
        // before the activity is built.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(cls, next(from, cls));
    }

    /** Taps the view (and lets the main looper run, as ButterKnife's click debouncer waits for it). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmPrompt() {
        // Works only once the action that shows the prompt has run. With no dialog showing,
        // getLatestDialog is null and this call throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static void tapHeadBarRight(Activity a) {
        click(a, R.id.rl_right);
    }

    /** The view of the screen's tab page showing this fragment. */
    private static View page(android.support.v4.app.FragmentActivity a, Class<?> fragment) {
        // Returns the view of the first attached fragment of that class, so it can only be called
        // after the tab pager has added its fragments. Otherwise it fails with an AssertionError
        // naming the class.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    private static String toast() {
        // When no toast has been shown, String.valueOf gives the text "null", so the expected-text
        // comparisons fail rather than match.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The signed-in user as the older sign-in server knows them: patient 50000+id at shop 1. */
    private int patient() {
        // Changes the sign-in server's record for the current number in place. For userId "7" the
        // patient is 50007 at shop 1. userId must be numeric or parseInt throws, and this must run
        // before any screen reads the profile.
        Map<String, Object> u = LegacyHomeBookingHandler.users(server).get("1390000" + userId);
        u.put("patientId", 50000 + Integer.parseInt(userId));
        u.put("institutionId", 1);
        return 50000 + Integer.parseInt(userId);
    }

    @Test
    public void hubShowsTheUserAndOpensTheCoupons() {
        MyActivity hub = hub();
        assertTrue(texts(root(hub)).contains("悟空用户"));
        YHAct coupons = tap(hub, R.id.ll_youhui, YHAct.class);
        // The hub's coupon count is checked after the tap, so it is read from a hub that has fully
        // loaded.
        assertEquals("1", ((TextView) hub.findViewById(R.id.tv_youhui)).getText().toString());
        waitFor(() -> texts(root(coupons)).contains("50"));
    }

    @Test
    public void jobPickedIsSavedWithTheProfile() {
        PersonalInfoActivity info = tap(hub(), R.id.tv_name, PersonalInfoActivity.class);
        waitFor(() -> texts(root(info)).contains("学生"));
        click(info, R.id.tv_job);
        // The picker is opened for a result. The same request intent is used to start the picker
        // and to hand its result back through receiveResult, which matches the result by that
        // intent.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        JobSelectActivity jobs = start(JobSelectActivity.class, request);
        clickText(root(jobs), "白领");
        assertTrue(jobs.isFinishing());
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(jobs).getResultIntent());
        assertEquals("白领", ((TextView) info.findViewById(R.id.tv_job)).getText().toString());
        // Leaving the profile screen is what sends the new profession to the server, so the check
        // that follows waits for the stored value.
        info.onBackPressed();
        waitFor(() -> "白领".equals(LegacyHomeBookingHandler.user(server, userId).get("profession")));
    }

    @Test
    public void consumptionListsTheOrdersAndTakesARating() {
        MyConsumptionActivity orders = tap(hub(), R.id.tv_consumption, MyConsumptionActivity.class);
        // Both the order name and the rate label must be present, because the rate button is added
        // after the order text.
        waitFor(() -> texts(root(orders)).contains("小气泡体验") && texts(root(orders)).contains("评价"));
        clickText(root(orders), "评价");
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        // The comment button stays disabled until every bar has a rating. The check after the loop
        // confirms that four ratings enable it.
        assertFalse(rating.findViewById(R.id.tv_comment).isEnabled());
        // each row rated by its label (5, 4, 3, 2 stars) is stored as the field the label names
        String[] labels = {"服务态度", "环境卫生", "技术手法", "服务效果"};
        // Row i gets 5 - i stars, so the rows get 5, 4, 3 and 2 in label order. Because the stored
        // fields are compared in that same order, a label wired to the wrong field is caught.
        for (int i = 0; i < 4; i++) touch(bar(rating.getWindow().getDecorView(), labels[i]), 5 - i);
        assertTrue(rating.findViewById(R.id.tv_comment).isEnabled());
        rating.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> "评价成功，感谢参与!".equals(toast()));
        Map<String, Object> order = LegacyCommunityMineHandler.orders(server, userId).get(0);
        assertEquals(1, order.get("isEvaluate"));
        Map<?, ?> stored = (Map<?, ?>) order.get("evaluation");
        assertEquals(List.of(5, 4, 3, 2), List.of(stored.get("serviceAttitude"), stored.get("diagnosisEnvironment"),
                stored.get("serviceTechnique"), stored.get("treatmentEffect")));
        // and shown back on the order's row under the same labels
        waitFor(() -> findText(root(orders), labels[0]) != null);
        for (int i = 0; i < 4; i++) assertEquals(5 - i, ((MyRatingBar) bar(root(orders), labels[i])).getNum());
    }

    /** The rating bar in the row labelled so. */
    private static View bar(View root, String label) {
        // Expects the rating bar to be the second child of the label's parent; a change to the row
        // layout moves it and breaks this lookup.
        return ((android.view.ViewGroup) findText(root, label).getParent()).getChildAt(1);
    }

    /** Taps the rating bar on its n-th star. */
    private static void touch(View bar, int stars) {
        // The dialog's bar may not be laid out yet. It is measured with at most 10000 px of width
        // and an unspecified height, so it takes its natural size before a touch can hit a star.
        bar.measure(View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.AT_MOST), 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        // Touches one pixel inside the right edge of the n-th of five equal stars. With a width of
        // 200 and 3 stars, x is 3*200/5 - 1 = 119, and y of 1 stays in the top row.
        float x = stars * bar.getWidth() / 5f - 1, y = 1;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, which registers as a tap at x rather than a
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(stars, ((MyRatingBar) bar).getNum());
    }

    @Test
    public void orderCancelledLeavesTheList() {
        MyConsumptionActivity orders = tap(hub(), R.id.tv_consumption, MyConsumptionActivity.class);
        waitFor(() -> texts(root(orders)).contains("取消订单"));
        clickText(root(orders), "取消订单");
        confirmPrompt();
        waitFor(() -> !texts(root(orders)).contains("小气泡体验"));
        // The second stored order is the one the cancel label belongs to, and after cancelling its
        // status becomes 9.
        assertEquals(9, LegacyCommunityMineHandler.orders(server, userId).get(1).get("orderStatus"));
    }

    @Test
    public void paidOrderOpensTheConsumptionDetail() {
        MyConsumptionActivity orders = tap(hub(), R.id.tv_consumption, MyConsumptionActivity.class);
        waitFor(() -> texts(root(orders)).contains("立即支付"));
        clickText(root(orders), "立即支付");
        // The pay dialog is the latest dialog once the pay label is tapped. The Alipay channel is
        // selected before pay is pressed.
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ll_alipay).performClick();
        // Makes the payment plugin report success. The finally block resets it so later tests do
        // not see this result.
        UnifyPayPlugin.setTestResult(UnifyPayPlugin.CODE_SUCCESS, "");
        try {
            pay.findViewById(R.id.tv_pay).performClick();
            ConsumptionDetailActivity detail = follow(orders, ConsumptionDetailActivity.class);
            click(detail, R.id.btn_finish);
            assertTrue(detail.isFinishing());
        } finally {
            UnifyPayPlugin.setTestResult(null, null);
        }
        // The server must have recorded a payment for order "402" on the alipay channel chosen
        // above.
        assertTrue(LegacyHomeBookingHandler.payments(server).stream().anyMatch(p -> "402".equals(p.get("orderId")) && "alipay".equals(p.get("channel"))));
        // After the detail screen closes, the order list reloads and shows the order's new status.
        waitFor(() -> texts(root(orders)).contains("未到店"));
    }

    @Test
    public void complaintFiledIsStoredAndListed() {
        // The patient and shop have to be set on the user before the complaint form reads them.
        int patientId = patient();
        ComplaintActivity form = tap(hub(), R.id.tv_complaint, ComplaintActivity.class);
        waitFor(() -> texts(root(form)).contains("服务态度"));
        clickText(root(form), "服务态度");
        clickText(root(form), "清痘");
        click(form, R.id.tv_confidence);
        type(form, R.id.et_recommend, "等待时间太长");
        click(form, R.id.btn_commit);
        // The success dialog is shown after the server replies, so the test waits for the dialog
        // that has the look button rather than for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_look) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look).performClick();
        List<Map<String, Object>> stored = LegacyCommunityMineHandler.complaints(server);
        // The stored complaint is matched by both the patient id set by patient() and the typed
        // remark.
        assertTrue(stored.stream().anyMatch(c -> c.get("patient_id").equals(patientId) && "等待时间太长".equals(c.get("remark"))));
        MyComplaintActivity mine = follow(form, MyComplaintActivity.class);
        waitFor(() -> texts(root(mine)).contains("等待时间太长"));
        // The new complaint is listed with its type, its project, the pending status and the
        // withdraw label.
        assertTrue(texts(root(mine)).containsAll(List.of("服务态度", "清痘", "等待受理", "取消投诉")));
    }

    @Test
    public void openComplaintIsShownByTheHubAndCanBeWithdrawn() {
        int patientId = patient();
        // Seeds an open complaint (status1 "0") for this patient. With it present, the same hub
        // row opens the complaint list instead of the form that the previous test reached.
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("complain_id", "c" + userId);
        c.put("patient_id", patientId);
        c.put("status1", "0");
        c.put("remark", "态度不好");
        c.put("timestamp", "2026-12-01 10:00:00");
        LegacyCommunityMineHandler.complaints(server).add(c);
        MyComplaintActivity mine = tap(hub(), R.id.tv_complaint, MyComplaintActivity.class);
        waitFor(() -> texts(root(mine)).contains("态度不好"));
        // The head bar's right button withdraws the open complaint, once the prompt is confirmed.
        tapHeadBarRight(mine);
        confirmPrompt();
        waitFor(mine::isFinishing);
        assertEquals("取消成功", toast());
        // Withdrawing removes every complaint of this patient from the server, not just marks it.
        assertTrue(LegacyCommunityMineHandler.complaints(server).stream().noneMatch(x -> x.get("patient_id").equals(patientId)));
    }

    @Test
    public void agreementIsSignedAndShownSigned() {
        MyPolicyAct policy = tap(hub(), R.id.tv_baodan, MyPolicyAct.class);
        ViewPager vp = policy.findViewById(R.id.vp);
        // The pager has to have both agreements and the sign label before the page text, such as
        // "1/2", can be checked.
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2 && texts(root(policy)).contains("签署"));
        assertTrue(texts(root(policy)).containsAll(List.of("1/2", "悟空用户", "祛痘疗程")));
        clickText(root(policy), "签署");
        confirmPrompt();
        waitFor(() -> texts(root(policy)).contains("已签署"));
        // Signing is stored as a type "0" contract whose status becomes "2".
        assertTrue(LegacyCommunityMineHandler.contracts(server, userId).stream()
                .anyMatch(k -> "0".equals(k.get("contract_type")) && "2".equals(k.get("status"))));
    }

    @Test
    public void withoutAgreementsTheServiceTermsCanBeRead() {
        // Replaces this user's contract list in the server state with an empty one, so the
        // agreement screen finds nothing and shows its no-agreement toast.
        server.state.put("legacyB.contracts." + userId, new CopyOnWriteArrayList<>());
        MyPolicyAct policy = tap(hub(), R.id.tv_baodan, MyPolicyAct.class);
        waitFor(() -> "暂无服务协议".equals(toast()));
        clickText(root(policy), "了解服务协议");
        ImageAgreementActivity terms = follow(policy, ImageAgreementActivity.class);
        assertTrue(texts(root(terms)).contains("了解服务协议"));
    }

    @Test
    public void insuranceIsConfirmed() {
        // Started directly, not from the hub. The server decides whether the button reads confirm
        // or confirmed.
        MyPolicyDetailActivity detail = start(MyPolicyDetailActivity.class, null);
        waitFor(() -> "确认生效".equals(((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString()));
        click(detail, R.id.btn_confirm);
        confirmPrompt();
        waitFor(() -> "已生效".equals(((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString()));
        // A second, freshly built screen shows the confirmed state, so that state comes from the
        // server and not from the first screen's memory.
        MyPolicyDetailActivity again = start(MyPolicyDetailActivity.class, null);
        waitFor(() -> "已生效".equals(((TextView) again.findViewById(R.id.btn_confirm)).getText().toString()));
    }

    @Test
    public void myNoteIsListedAndDeleted() {
        Map<String, Object> n = new ConcurrentHashMap<>();
        // An id of 9000 + userId keeps this note apart from other users' notes in the shared list.
        n.put("id", 9000 + Integer.parseInt(userId));
        n.put("userId", userId);
        n.put("userName", "悟空用户");
        n.put("title", "我的祛痘日记");
        n.put("content", "第一周");
        n.put("createTime", "2026-12-02 08:00:00");
        n.put("praiseNum", 0);
        LegacyCommunityMineHandler.notes(server).add(n);
        MyNotesActivity notes = tap(hub(), R.id.tv_note, MyNotesActivity.class);
        waitFor(() -> texts(root(notes)).contains("我的祛痘日记"));
        // The first head-bar tap enters edit mode and tapping the note selects it. The right label
        // then reads delete, and a second tap with a confirmed prompt deletes it.
        tapHeadBarRight(notes);
        clickText(root(notes), "我的祛痘日记");
        assertEquals("删除", notes.getRightTextView().getText().toString());
        tapHeadBarRight(notes);
        confirmPrompt();
        waitFor(() -> !texts(root(notes)).contains("我的祛痘日记"));
        assertTrue(LegacyCommunityMineHandler.notes(server).stream().noneMatch(x -> x.get("id").equals(n.get("id"))));
    }

    @Test
    public void joinedTopicIsListedAndRemoved() {
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("id", 9500 + Integer.parseInt(userId));
        // A kind-1 comment on target "1" by this user, which both the joined-topics tab and the
        // replies tab are expected to show.
        c.put("kind", 1);
        c.put("target", "1");
        c.put("userId", userId);
        c.put("uNickName", "悟空用户");
        c.put("content", "多喝水");
        c.put("createTime", "2026-12-03 09:00:00");
        LegacyCommunityMineHandler.comments(server).add(c);
        MyJoinTopicActivity topics = tap(hub(), R.id.tv_topic, MyJoinTopicActivity.class);
        // Both tab pages are looked up before any tab switch, while both fragments are attached.
        View joined = page(topics, MyJoinTopicFragment.class), replies = page(topics, ReplyFragment.class);
        waitFor(() -> texts(joined).contains("冬季如何防干燥"));
        tapHeadBarRight(topics);
        clickText(joined, "冬季如何防干燥");
        // As with notes, the first head-bar tap enters edit mode and the second removes the
        // selected topic.
        tapHeadBarRight(topics);
        waitFor(() -> !texts(joined).contains("冬季如何防干燥"));
        clickText(root(topics), "我的回复");
        waitFor(() -> texts(replies).containsAll(List.of("多喝水", "冬季如何防干燥")));
    }

    @Test
    public void phoneNumberIsChangedWithTheCodeSentAndSigningInWithItIsTheSameUser() {
        // The new number is 1370000 + userId, so it does not clash with the seeded 1390000 +
        // userId.
        String mobile = "1370000" + userId;
        SettingActivity settings = tap(hub(), R.id.tv_setting, SettingActivity.class);
        assertTrue(texts(root(settings)).contains("1390000" + userId));
        ChangePhoneNumActivity change = tap(settings, R.id.rl_account, ChangePhoneNumActivity.class);
        type(change, R.id.et_phone, mobile);
        click(change, R.id.tv_getCode);
        waitFor(() -> LegacyHomeBookingHandler.codes(server).containsKey(mobile));
        // The code is read from the server's map of sent codes, so it matches whatever the server
        // generated.
        type(change, R.id.et_code, LegacyHomeBookingHandler.codes(server).get(mobile));
        click(change, R.id.btn_change);
        ChangePhoneNumSuccessActivity done = follow(change, ChangePhoneNumSuccessActivity.class);
        assertTrue(change.isFinishing());
        // After the change the account is no longer stored under the old number.
        assertFalse(LegacyHomeBookingHandler.users(server).containsKey("1390000" + userId));
        click(done, R.id.tv_finish);
        assertTrue(done.isFinishing());

        // signing in with the new number is the same user, profile and all
        Utils.logoutData();
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", LoginActivity.PHONE_TYPE));
        android.app.Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_getCode).performClick();
        waitFor(() -> LegacyHomeBookingHandler.codes(server).containsKey(mobile));
        ((EditText) login.findViewById(R.id.et_code)).setText(LegacyHomeBookingHandler.codes(server).get(mobile));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(Utils::isLogin);
        // Signing in with the new number resolves to the same user id, and the profile after it
        // still shows the earlier profession.
        assertEquals(userId, Utils.getUserId());
        PersonalInfoActivity info = start(PersonalInfoActivity.class, null);
        waitFor(() -> texts(root(info)).contains("学生"));
    }

    @Test
    public void logoutEndsTheSession() {
        SettingActivity settings = tap(hub(), R.id.tv_setting, SettingActivity.class);
        click(settings, R.id.rl_loginOut);
        confirmPrompt();
        waitFor(settings::isFinishing);
        // Throws unless logging out started the sign-in screen.
        next(settings, LoginActivity.class);
        assertFalse(Utils.isLogin());
    }

    @Test
    public void aboutShowsTheVersionAndTheCompany() {
        AboutActivity about = tap(hub(), R.id.tv_about, AboutActivity.class);
        // The about screen shows its up-to-date text only after the version check returns, so the
        // test waits before reading the version line.
        waitFor(() -> texts(root(about)).contains("已是最新版本"));
        assertTrue(texts(root(about)).contains("版本v1.3.3"));
        CompanyInfoActivity info = tap(about, R.id.rl_info, CompanyInfoActivity.class);
        assertTrue(texts(root(info)).stream().anyMatch(t -> t.contains("公司简介")));
    }
}
