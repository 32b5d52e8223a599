/*
 * Shows where an exchanged reward can be picked up and offers chat and directions. initView reads
 * the result from the "data" extra. If it is present, the shop block is filled and shown; if not,
 * the other block is shown instead. initView also gets the list of map apps from MapDialogUtils
 * once, and click reuses it: if any app was found, directions go through setMapInfo; otherwise
 * they go to a web map built from Utils.getGPS(). onDestroy calls destroy on MapDialogUtils.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.model.RewardResultBean;
import com.bratatro.wukong.ui.ordermanager.model.AppInfo;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.MapDialogUtils;
import com.bratatro.wukong.utils.MapUtil;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

public class ReceivedSuccessActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.ll_old_user)
    LinearLayout ll_old_user;
    @BindView(R.id.ll_new_user)
    LinearLayout ll_new_user;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shop_office_hours)
    TextView tv_shop_office_hours;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;

    /**
     * Null when the activity was started without the "data" extra.
     */
    RewardResultBean.DataBean dataBean;
    /**
     * Filled once in initView. A null or empty list sends directions down the web map path.
     */
    List<AppInfo> appInfoList;

    @Override
    public void initView(Bundle savedInstanceState) {
        dataBean = (RewardResultBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            ll_old_user.setVisibility(View.VISIBLE);
            ll_new_user.setVisibility(View.GONE);
            //数据赋值
            tv_shop.setText(dataBean.getName());
            tv_address.setText(dataBean.getAddr());
            // Opening hours show as start and end joined by " - ", so 09:00 and 21:00 give "09:00
            // - 21:00".
            tv_shop_office_hours.setText(dataBean.getOpenStartTime() + " - " + dataBean.getOpenEndTime());
            tv_phoneNum.setText("电话：" + dataBean.getTel());
        } else {
            ll_old_user.setVisibility(View.GONE);
            ll_new_user.setVisibility(View.VISIBLE);
        }

        headBar.setLeftImageClickListener(view -> finish());
        appInfoList = MapDialogUtils.getInstanceMapDialog().getLBS(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_received_success_layout;
    }

    @OnClick({R.id.btn_chat, R.id.btn_go})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                ChatUtils.toChatActivity(this, NormalChatActivity.class, false);
                break;
            case R.id.btn_go:
                String location = dataBean.getLocation();
                // A null or empty location stops here with a toast, before any split is tried.
                if (TextUtils.isEmpty(location)) {
                    showToast("位置错误！");
                    return;
                }

                // location holds longitude then latitude, separated by ';' or ','. For example
                // "114.3;30.5" becomes "114.3,30.5", giving lat "114.3" and lon "30.5" (names swapped).
                if (location.contains(";")) {
                    location = location.replace(";", ",");
                }
                String lat = location.split(",")[0];
                String lon = location.split(",")[1];

                if (appInfoList != null && appInfoList.size() > 0) {
                    // The map helpers take latitude before longitude, so the swapped names go in
                    // as (lon, lat).
                    MapDialogUtils.getInstanceMapDialog().setMapInfo(appInfoList, this, lon, lat);
                } else {
                    // The device position comes as one string split on '-'. Part 0 is passed as
                    // googlelat, part 1 as googlelog and part 2 as the last argument, so "a-b-c"
                    // calls openWebMap with (b, a, lon, lat, c).
                    String gps = Utils.getGPS();
                    if (!TextUtils.isEmpty(gps) && gps.contains("-")) {
                        String googlelog = gps.split("-")[1];
                        String googlelat = gps.split("-")[0];
                        MapUtil.openWebMap(mContext, googlelog, googlelat, lon, lat, gps.split("-")[2]);
                    } else {
                        showToast("未获取到位置信息");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Calls destroy through the same MapDialogUtils getter used in initView and click, before
        // the activity's own teardown runs.
        MapDialogUtils.getInstanceMapDialog().destroy();
        super.onDestroy();
    }
}
