/*
 * Shows a shop's details above an embedded customer-service chat. initView requests details for
 * the intent's integer "id" (0 when absent) and attaches the chat fragment. The presenter answers
 * through institutionDetail or showError. institutionDetail fills the header views, stores the
 * shop in data and store, and only then sends the CMD message, so that message always carries the
 * store name. The navigation button relies on data having arrived, and the shop image collapses
 * when the soft keyboard appears.
 */
package com.bratatro.wukong.chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bumptech.glide.Glide;
import com.example.julong.kefu.ui.CustomChatFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseFragment;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.AppInfo;
import com.bratatro.wukong.ui.ordermanager.model.InstitutionDetailsModel;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;
import com.bratatro.wukong.ui.ordermanager.presenter.InstitutionDetailsPresenter;
import com.bratatro.wukong.ui.skindetect.view.ExpertInfoActivity;
import com.bratatro.wukong.utils.MapDialogUtils;
import com.bratatro.wukong.utils.MapUtil;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends CoreBaseActivity<InstitutionDetailsPresenter, InstitutionDetailsModel> implements OrderContract.InstitutionDetailsView {
    ChatFragment chatFragment;

    /**
     * Set in initView and reset to null in onDestroy, so readers must handle null.
     */
    public static OrderActivity instance;
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;

    /**
     * Null until institutionDetail runs. click treats a null bean the same as an empty location.
     */
    private OrderShopBean.DataBean data;

    String store;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        instance = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("extra_service_im_number");
        }
        int id = getIntent().getIntExtra("id", 0);
        // The dialog opened here is closed by dialogDismiss in both institutionDetail and
        // showError, whichever the presenter calls.
        showDialog();
        // The id is passed as a string, so a missing extra is sent as "0".
        mPresenter.institutionDetails("" + id);
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment").commit();
            ((CustomChatFragment) chatFragment).setShowTitleBar(false);
        }
        // Collapse the shop image when the soft keyboard appears
        chatFragment.setOnSoftKeyboardListener(new BaseFragment.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyBoardShow() {
                // Runs only while the image is shown. post defers reading the height until the
                // view has been laid out.
                if (iv_bg.isShown()) {
                    iv_bg.post(() -> {
                        final int h = iv_bg.getHeight();
                        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_bg.getLayoutParams();

                        // Animates the height from its current pixel value down to 0 over 150 ms
                        // with deceleration, writing each frame into the layout params. For
                        // example, a 300 px image shrinks through decreasing heights to 0.
                        ValueAnimator animator = ValueAnimator.ofFloat(h, 0);
                        animator.setInterpolator(new DecelerateInterpolator());

                        animator.setDuration(150);
                        animator.setTarget(iv_bg);
                        animator.start();
                        animator.addUpdateListener(animation -> {
                            float value = (float) animation.getAnimatedValue();
                            params.height = (int) value;
                            iv_bg.setLayoutParams(params);

                            // Fires on the final frame, once the image no longer takes any height.
                            if (value == 0) {
                                chatFragment.onMessageSent();

                            }
                        });
                    });
                }
            }

            @Override
            public void onSoftKeyBoradHide() {
            }
        });

        ((CustomChatFragment) chatFragment).setAvatarClickListener((nickName) -> {
            Intent intent = new Intent(mContext, ExpertInfoActivity.class);
            intent.putExtra("nickName", nickName);
            startActivity(intent);
        });
    }

    @OnClick({R.id.btn_go})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                // A non-empty list from getLBS leads to setMapInfo. Otherwise a web map is opened
                // using the device's GPS string.
                List<AppInfo> lbs = MapDialogUtils.getInstanceMapDialog().getLBS(this);
                String location = data == null ? null : data.getLocation();
                if (TextUtils.isEmpty(location)) {
                    showToast("位置错误！");
                    return;
                }
                // Locations may separate their two parts with ';'. Both forms become "a,b", and
                // the part after the comma is passed before the part before it: "x;y" gives
                // arguments y then x.
                if (location.contains(";")) {
                    location = location.replace(";", ",");
                }
                if (lbs != null && lbs.size() > 0) {
                    MapDialogUtils.getInstanceMapDialog().setMapInfo(lbs, this, location.split(",")[1], location.split(",")[0]);
                } else {
                    String gps = Utils.getGPS();

                    // The GPS string is read as '-'-separated parts. Part 1 becomes lng, part 0
                    // becomes lat, and part 2 is the last argument.
                    if (TextUtils.isEmpty(gps) || !gps.contains("-")) {
                        showToast("未获取到位置信息");
                        return;
                    }
                    String lng = gps.split("-")[1];
                    String lat = gps.split("-")[0];
                    MapUtil.openWebMap(mContext, lng, lat, location.split(",")[1], location.split(",")[0], gps.split("-")[2]);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_demo_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIProvider.getInstance().getNotifier().reset();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the shared map dialog helper before the base class teardown.
        MapDialogUtils.getInstanceMapDialog().destroy();
        super.onDestroy();
        MediaManager.release();
        instance = null;
    }

    /**
     * Set from the intent extras in initView. It stays null if the intent carried no extras.
     */
    private String toChatUsername;

    /**
     * Restarts the activity when a chat with a different service number is requested.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String username = intent.getStringExtra("extra_service_im_number");
        // Same service number keeps this screen. A different one finishes it and restarts it with
        // the new intent, which reruns initView and the details request.
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (chatFragment == null || chatFragment.onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    public void institutionDetail(CoreDataResponse<OrderShopBean.DataBean> dataBeanCoreDataResponse) {
        dialogDismiss();
        // The fetched bean is kept so the navigation button can read its location later.
        data = dataBeanCoreDataResponse.getData();
        Glide.with(this).load(data.getImageUrl()).
                error(R.mipmap.icon_note_default)
                .placeholder(R.mipmap.icon_note_default)
                .into(iv_bg);
        tv_shop_name.setText(data.getName());
        tv_shop_address.setText(data.getAddr());
        // When either opening time is empty, the hours label ends with no value. For example, tel
        // 123 gives "电话：123   营业时间：".
        if (TextUtils.isEmpty(data.getOpenStartTime()) || TextUtils.isEmpty(data.getOpenEndTime())) {
            tv_shop_info.setText("电话：" + data.getTel() + "   营业时间：");
        } else {
            tv_shop_info.setText("电话：" + data.getTel() + "   营业时间：" + data.getOpenStartTime() + "-" + data.getOpenEndTime());
        }
        // store must be assigned before sendCMDMessage, because the message's params include it.
        store = data.getName();
        try {
            sendCMDMessage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Sends a CMD message carrying the visitor info, the store and the queue name
    private void sendCMDMessage() throws JSONException {
        // Unlike NormalChatActivity, this always attaches the "cmd" profile, with source 2 plus
        // store. The weichat queue is fixed to the second queue literal whatever the intent held.
        Message message = Message.createSendMessage(Message.Type.CMD);
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody("action");
        message.setBody(cmdMessageBody);
        message.setTo(toChatUsername);

        JSONObject params = new JSONObject();
        params.put("userName", Utils.getName());
        params.put("nickName", Utils.getNick());
        params.put("sex", Utils.getSex());
        params.put("mobile", Utils.getMobile());
        params.put("source", 2);
        params.put("userId", Utils.getUserId());
        params.put("token", Utils.getToken());
        params.put("store", store);
        JSONObject paramsRoot = new JSONObject();
        paramsRoot.put("params", params);
        JSONObject src = new JSONObject();
        src.put("updateVisitorInfoSrc", paramsRoot);
        message.setAttribute("cmd", src);

        JSONObject weichat = new JSONObject();
        weichat.put("queueName", "悟空祛痘测试");
        message.setAttribute("weichat", weichat);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }
}
