/*
 * Drives the home screen as the view half of a presenter pair. initView either opens LoginDialog
 * for a phone login or a phone binding or, for a signed-in launch, loads the page at once.
 * Presenter replies come back through the MainView callbacks, which fill the campaign and label
 * rows, the barrage, the booking button, the unread badge and the update dialog. signedIn joins
 * the two paths: it saves the user, closes the dialog, then runs loadData. The appoint field,
 * written only by hasAppoint, decides where a booking tap leads, and the barrage timer reuses
 * danmu and danmuIndex across ticks.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.DanmuBean;
import com.bratatro.wukong.ui.main.model.HomePageBean;
import com.bratatro.wukong.ui.main.model.LabelBean;
import com.bratatro.wukong.ui.main.model.LoginBean;
import com.bratatro.wukong.ui.main.model.MainModel;
import com.bratatro.wukong.ui.main.presenter.MainPresenter;
import com.bratatro.wukong.ui.main.version.UpdateDialog;
import com.bratatro.wukong.ui.main.widget.AnimatorCircleView;
import com.bratatro.wukong.ui.main.widget.ItemLayout;
import com.bratatro.wukong.ui.main.widget.LoginDialog;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.ordermanager.view.FirstOrderActivity;
import com.bratatro.wukong.ui.ordermanager.view.MyReservationActivity;
import com.bratatro.wukong.ui.ordermanager.view.NormalOrderActivity;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import java.math.BigInteger;
import java.util.List;

/**
 * The older home. Opened from the splash (logged in, "type" ""), or from LoginActivity with "type"
 * phone (phone login dialog) or wechat (bind-phone dialog, with "imageUrl" and "wxId").
 */
public class MainActivity extends CoreBaseActivity<MainPresenter, MainModel> implements MainContract.MainView {
    @BindView(R.id.iv_my_icon)
    ImageView iv_my_icon;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_mes_count)
    TextView tv_mes_count;
    @BindView(R.id.tv_publish_note)
    TextView tv_publish_note;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.itemLayout)
    ItemLayout itemLayout;
    @BindView(R.id.iv_yiyuyue)
    ImageView iv_yiyuyue;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.animatorCircleView)
    AnimatorCircleView animatorCircleView;
    @BindView(R.id.ll_douquan)
    LinearLayout ll_douquan;
    @BindView(R.id.tv_order_manager)
    TextView tv_order_manager;

    /**
     * Non-null only while a login or bind dialog is open; onResume skips its refresh while it is
     * set, and signedIn clears it.
     */
    private LoginDialog loginDialog;
    /**
     * Current booking, null when there is none; written by hasAppoint and read by order.
     */
    private MyOrderBean.DataBean appoint;
    /**
     * Barrage entries from the last danMuData; the repeating timer reads this field, so replacing
     * it changes what later ticks show.
     */
    private List<DanmuBean.DataBean> danmu;
    /**
     * Index of the next barrage entry; it only grows and is reduced modulo the list size at each
     * use.
     */
    private int danmuIndex;
    /**
     * Taken from the launching intent and used only when binding a phone to a WeChat login.
     */
    private String wxId;
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any other type, including none, counts as a signed-in launch and loads data at once.
        String type = getIntent().getStringExtra("type");
        if (LoginActivity.PHONE_TYPE.equals(type) || LoginActivity.WECHAT_TYPE.equals(type)) {
            wxId = getIntent().getStringExtra("wxId");
            imageUrl = getIntent().getStringExtra("imageUrl");
            // WECHAT_TYPE shows the bind variant of the dialog; PHONE_TYPE shows the plain phone
            // login.
            showLoginDialog(LoginActivity.WECHAT_TYPE.equals(type));
        } else {
            loadData();
        }
        ll_douquan.setOnClickListener(v -> open("com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2"));
        tv_publish_note.setOnClickListener(v -> open("com.bratatro.wukong.ui.baitai.view.PublishNotesActivity"));
        mPresenter.setUserType(false);
        // A booking cancelled or finished elsewhere: the button shows it again.
        mRxManager.on("cancelOrder", o -> mPresenter.hasAppoint());
        // main_animator events also re-query the booking, which starts or stops the rings through
        // hasAppoint.
        mRxManager.on("main_animator", o -> mPresenter.hasAppoint());
    }

    /**
     * bind selects presenter.bind with the stored wxId and imageUrl, otherwise presenter.login;
     * title and button text follow the same flag.
     */
    private void showLoginDialog(boolean bind) {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogClickListener(new LoginDialog.OnDialogClickListener() {
            @Override
            public void getCode(String phone) {
                mPresenter.getCode(phone);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // This progress dialog is dismissed by signedIn on success or by showError on
                // failure.
                showDialog();
                if (bind) {
                    mPresenter.bind(phone, code, wxId, imageUrl);
                } else {
                    mPresenter.login(phone, code);
                }
            }

            @Override
            public void onDismiss(boolean isHand) {
                // Closed by hand before signing in: back to the login screen.
                if (isHand && !Utils.isLogin()) finish();
            }
        });
        loginDialog.show();
        loginDialog.setDialogTitle(bind ? "绑定手机号" : "手机号登录");
        loginDialog.setButtonText(bind ? "绑定" : "登录");
    }

    /** Everything the home shows for a signed-in user. */
    private void loadData() {
        // screenWidth and screenHeight come from the base activity and go along with the page
        // request.
        mPresenter.pageData(screenWidth, screenHeight);
        mPresenter.getLabel();
        mPresenter.getDanMuData();
        mPresenter.isNewPatient();
        mPresenter.hasAppoint();
        mPresenter.newUnreadAmount();
        mPresenter.checkVersion();
        // Uses the stored user id, so after a login signedIn must save the user before this runs;
        // loginChatResult ignores the outcome.
        mPresenter.registerIm(Utils.getUserId());
        location();
    }

    /**
     * (Re)locates: the location service keeps the system position, and one Baidu fix is stored as
     * "longitude-latitude-city" for the booking screens and announced as "locationSuccess" (the city).
     */
    public void location() {
        // Started on every call; if the service already runs, Android delivers the new start to it
        // rather than creating a second one.
        startService(new Intent(this, GetLocationService.class));
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // One fix only, with the address, so getCity can be filled; the listener also stops the
        // client on its first call.
        option.setOnceLocation(true);
        LocationClient client = new LocationClient(getApplicationContext(), option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // Example: longitude 113.3, latitude 23.1 and city C are stored as "113.3-23.1-C";
                // a null city is written as the text null.
                Utils.putGPS(location.getLongitude() + "-" + location.getLatitude() + "-" + location.getCity());
                mRxManager.post("locationSuccess", location.getCity());
            }
        });
        client.start();
    }

    /**
     * Dispatches taps by view id; ids not listed here are ignored.
     */
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_my_icon) {
            open("com.bratatro.wukong.ui.main.view.MyActivity");
        } else if (id == R.id.iv_message) {
            open("com.bratatro.wukong.ui.main.view.MessageListActivity");
        } else if (id == R.id.iv_bg) {
            order();
        } else if (id == R.id.itemLayout) {
            // The barrage screen is opened by class, unlike the named screens.
            startActivity(new Intent(mContext, DanMuActivity.class));
        } else if (id == R.id.tv_my_baodan) {
            open("com.bratatro.wukong.ui.policy.MyPolicyAct");
        } else if (id == R.id.tv_about_me) {
            open("com.bratatro.wukong.ui.usercenter.view.AboutActivity");
        }
    }

    /** Booked: the booking. Not booked: a new customer picks a shop first, an old one picks a time at his shop. */
    private void order() {
        Intent intent;
        if (appoint != null) {
            intent = new Intent(mContext, MyReservationActivity.class);
            // isNewUser is the inverse of the stored old-user flag, which isNewPatient and
            // signedIn write through Utils.putUserType.
            intent.putExtra("isNewUser", !Utils.isOldUserType());
        } else if (!Utils.isOldUserType()) {
            intent = new Intent(mContext, FirstOrderActivity.class);
        } else {
            intent = new Intent(mContext, NormalOrderActivity.class);
            // false marks a fresh booking rather than a change of an existing one.
            intent.putExtra("isChangeAppoint", false);
        }
        startActivity(intent);
    }

    /** Screens of the older "my" area, opened by name. */
    private void open(String activity) {
        // The class name is resolved only at launch: a misspelt name compiles and then fails in
        // startActivity with ActivityNotFoundException.
        startActivity(new Intent().setClassName(mContext, activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the login dialog is open or the user is signed out, so a launch through
        // the dialog queries nothing until signedIn runs loadData.
        if (Utils.isLogin() && loginDialog == null) {
            mPresenter.hasAppoint();
            mPresenter.newUnreadAmount();
        }
    }

    /**
     * Shared end of login and bind. The user data and type are saved before loadData, because
     * loadData reads Utils.getUserId for chat registration; the dialog field is nulled so onResume
     * refreshes again.
     */
    private void signedIn(LoginBean loginBean) {
        dialogDismiss();
        SPUtils.getInstance("dbs_sp").put("isLogin", true);
        Utils.saveData(loginBean);
        Utils.putUserType(loginBean.getData().getUserType());
        loginDialog.onDestroy();
        loginDialog.dismiss();
        loginDialog = null;
        // Closes the login screen left on the back stack, so back cannot lead to it.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        loadData();
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        signedIn(loginBean);
    }

    @Override
    public void bindResult(LoginBean loginBean) {
        signedIn(loginBean);
    }

    /** The campaigns, one row each in ll_top; a tap opens the campaign's page. */
    @Override
    public void homePageData(HomePageBean pageBean) {
        ll_top.removeAllViews();
        // Rows are cleared first, so a null list leaves the area empty instead of showing old
        // campaigns.
        if (pageBean.getData() == null) return;
        for (HomePageBean.DataBean campaign : pageBean.getData()) {
            TextView row = row(campaign.getTitle());
            // The lambda captures this iteration's campaign, so each row opens its own page with
            // its title, URL, image and id.
            row.setOnClickListener(v -> startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("type", WebViewActivity.CAMPAIGN).putExtra("title", campaign.getTitle())
                    .putExtra("path", campaign.getUrl()).putExtra("link", campaign.getImageUrl()).putExtra("id", campaign.getId())));
            ll_top.addView(row);
        }
    }

    /** The case labels, in ll_bottom. */
    @Override
    public void labelResult(LabelBean labelBean) {
        ll_bottom.removeAllViews();
        if (labelBean.getData() == null) return;
        // Label rows are plain text and get no click handler.
        for (LabelBean.DataBean label : labelBean.getData()) ll_bottom.addView(row(label.getName()));
    }

    /**
     * setPadding takes pixels: 24 left and right, 12 top and bottom.
     */
    private TextView row(String text) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setPadding(24, 12, 24, 12);
        return row;
    }

    @Override
    public void danMuData(DanmuBean danmuBean) {
        // The field is replaced even when the list is empty; a null or empty list returns before
        // the shared stack or the rows are touched.
        danmu = danmuBean.getData();
        if (danmu == null || danmu.isEmpty()) return;
        // The barrage screens take their entries from the shared stack, server order on top.
        DanMuHelper.danmuData.clear();
        // Pushing from the last entry down leaves entry 0 on top: for A, B, C the pushes are C, B,
        // A, and A ends on top.
        for (int i = danmu.size() - 1; i >= 0; i--) DanMuHelper.danmuData.push(danmu.get(i));
        // Three rows at most; with more entries a new row rolls in at the bottom every 3 s.
        danmuIndex = Math.min(3, danmu.size());
        for (int i = 0; i < danmuIndex; i++) itemLayout.init(danmu.get(i));
        // With 3 or fewer entries all are shown and no timer starts. With five, danmuIndex starts
        // at 3 and the ticks show entries 3, 4, 0, 1 and so on, as danmuIndex % 5.
        if (danmu.size() <= 3) return;
        itemLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the loop once the bound view is cleared; otherwise the runnable reposts
                // itself every 3000 ms.
                if (itemLayout == null) return;
                itemLayout.createBottomView(danmu.get(danmuIndex++ % danmu.size()));
                itemLayout.postDelayed(this, 3000);
            }
        }, 3000);
    }

    @Override
    public void isNewPatient(int isNewPatient) {
        Utils.putUserType(isNewPatient);
    }

    @Override
    public void hasAppoint(MyOrderBean orderBean) {
        // Null data means no booking: the marker hides, the button asks to book and the rings
        // start; a booking reverses each of these.
        appoint = orderBean.getData();
        iv_yiyuyue.setVisibility(appoint != null ? View.VISIBLE : View.GONE);
        tv_order_manager.setText(appoint != null ? "预约管理" : "立即预约");
        if (appoint != null) {
            animatorCircleView.stop();
        } else {
            animatorCircleView.start();
        }
    }

    @Override
    public void cancelAppoint(boolean success) {
        // Only a successful cancel re-queries; hasAppoint then updates the button.
        if (success) mPresenter.hasAppoint();
    }

    @Override
    public void getCode(CoreDataResponse<String> data) {
        showToast("验证码已发送");
        // The dialog may already be null after signedIn, so it is checked before moving focus to
        // the code field.
        if (loginDialog != null) loginDialog.codeFocus();
    }

    @Override
    public void newUnreadAmount(CoreDataResponse<Integer> data) {
        // A null count is taken as 0, which hides the badge; the text is still set.
        int count = data.getData() == null ? 0 : data.getData();
        tv_mes_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv_mes_count.setText(String.valueOf(count));
    }

    @Override
    public void checkVersion(VersionBean versionBean) {
        VersionBean.DataBean data = versionBean.getData();
        // No dialog when the reply has no version, or when the server version is not newer than
        // the installed one (compareVersion at most 0).
        if (data == null || TextUtils.isEmpty(data.getVersionNo())
                || compareVersion(data.getVersionNo(), cn.evrevex.core.utils.AppUtils.getAppVersionName(mContext)) <= 0) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(mContext);
        dialog.show();
        dialog.setVersion(data.getVersionNo());
        dialog.setContent(data.getVersionDesc());
        // Only the exact string "1" forces the update.
        if ("1".equals(data.getForceUpdateFlag())) dialog.setForceUpdate();
        dialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void download() {
                mPresenter.download(mContext, data.getDownloadUrl());
            }
        });
    }

    /** Compares dotted versions part by part, numeric parts by value. */
    private static int compareVersion(String a, String b) {
        // Splits on a literal dot, and a missing part counts as 0, so 1.2 equals 1.2.0. For 1.10
        // against 1.9 the first parts tie and 10 beats 9 by value, which gives a positive result,
        // whereas string order would put 10 before 9. A non-numeric part such as 2a is compared as
        // a string; BigInteger keeps long numeric parts from overflowing.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public void setMainLayout(boolean logistics) {
        // Only the campaign area follows this flag; the label rows stay visible.
        ll_top.setVisibility(logistics ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loginChatResult(boolean success) {
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showError(String msg) {
        // Clears any progress dialog from a login or bind attempt before showing the message.
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app instead of returning to an earlier screen.
        AppManager.getAppManager().AppExit(mContext);
    }
}
