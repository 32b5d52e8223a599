/*
 * Shows a list of exchange records and acts on taps according to each record's type. initView
 * builds three fixed ExchangeRecordsData entries in memory and binds them to a RecyclerView
 * through ExchangeRecordsAdapter. A tap on a type 1 record starts map navigation through
 * gaodeGuide, a type 2 tap shows a reminder toast, and a type 0 tap does nothing. gaodeGuide calls
 * isAvilible to check for the map app and opens its app-market page when it is missing.
 */
package com.module.mine.signin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityExchangerecordsBinding;
import com.module.ui.common.bean.ExchangeRecordsData;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.adapter.ExchangeRecordsAdapter;

/**
 * @Describe 兑换记录
 */
public class ExchangeRecordsActivity extends BaseActivity<ActivityExchangerecordsBinding> implements View.OnClickListener {

    private RecyclerView rv_record;
    private ExchangeRecordsAdapter mAdapter;
    //腾讯类型地图包名
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";
    //百度类型地图包名
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    //高德类型地图包名
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_exchangerecords;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("兑换记录");


        // The click listener below reads each record's type from this same list by adapter
        // position, so items must stay in the same order as the adapter's data.
        List<ExchangeRecordsData> datas = new ArrayList<>();
        datas.add(new ExchangeRecordsData("2020-01-16", "待领取", "https://www.baidu.com", "俏花旦祛痘印淡化痘疤男非芦荟胶修复 痘坑斑去闭合性粉刺女霜产品", "200痘币", "x 1", 1));
        datas.add(new ExchangeRecordsData("2020-01-16", "待发货", "https://www.baidu.com", "俏花旦祛痘印淡化痘疤男非芦荟胶修复痘坑斑去闭合性粉刺女霜产品", "200痘币", "x 1", 2));
        datas.add(new ExchangeRecordsData("2020-01-16", "已完成", "https://www.baidu.com", "俏花旦祛痘印淡化痘疤男非芦荟胶修复痘坑斑去闭合性粉刺女霜产品", "200痘币", "x 1", 0));
        rv_record = (RecyclerView) findViewById(R.id.rv_record);
        // The adapter gets the application context rather than the activity.
        mAdapter = new ExchangeRecordsAdapter(getApplicationContext(), datas);
        rv_record.setAdapter(mAdapter);
        rv_record.setLayoutManager(new LinearLayoutManager(this));

        //列表项点击事件
        mAdapter.setOnItemClick(new ExchangeRecordsAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                // position indexes straight into datas, so type 1 opens navigation, type 2 shows a
                // toast, and type 0 or any other value falls through with no action.
                int type = datas.get(position).getType();
                if (type == 1) { //待领取
                    //传入参数:Context
                    //         目的地坐标(纬度在前，经度在后)
                    gaodeGuide(ExchangeRecordsActivity.this, new double[]{39.846585, 116.433190});
                } else if (type == 2) { //待发货
                    // The toast only confirms on screen; no request is sent here.
                    Toast.makeText(getApplicationContext(), "已为您提醒发货", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    //检查手机上是否安装了指定的软件
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // Every installed package name is copied into a list, and contains() then makes an
            // exact, case-sensitive match; a null package list gives an empty list and so false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    //调起高德地图导航，未安装时跳转应用市场
    public static void gaodeGuide(Context context, double[] geoArray) {
        // Only when the package named by GAODE_PACKAGENAME is found is its custom URI scheme used;
        // otherwise the app-market branch runs.
        if (isAvilible(context, GAODE_PACKAGENAME)) {
            try {
                // geoArray must hold at least two values, read as latitude then longitude, and
                // they are concatenated as text: the call in initView yields
                // "lat=39.846585&lon=116.43319", because Java prints 116.433190 without the
                // trailing zero.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + context.getResources().getString(R.string.app_name) + "&poiname=我的目的地&lat=" + geoArray[0] + "&lon=" + geoArray[1] + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                // If the URI string cannot be parsed, the stack trace is printed and no activity
                // is started.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            // A market: details URI for the package id, handled by whatever app-store app claims
            // that scheme.
            Uri uri = Uri.parse("market://details?id=" + GAODE_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }


    @Override
    protected void initImmersionBarStatue() {
        super.initImmersionBarStatue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        // Only a view with id menuText is handled; it routes to the sign-in screen through
        // ARouter.
        if (v.getId() == R.id.menuText) {
            ARouter.getInstance().build("/mine/SignInActivity").navigation();
        }
    }
}
