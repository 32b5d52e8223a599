/*
 * Lists the stores for one city and lets the user dial a store or confirm an appointment. initData
 * registers a location callback and then starts locating once the location permission is held.
 * Each fix is saved in lastLocation and reloads the list. The menu text holds the city name sent
 * as the "city" request parameter, and picking a city on the routed selection screen replaces it
 * and reloads the list. A success fills the adapter, passing the saved coordinates when a fix
 * exists, and an error switches the status view to its empty layout.
 */
package com.module.mine.signin;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.app.AppManagerUtil;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.PermissionUtils;
import com.module.mine.R;
import com.module.mine.adapter.AppointmentStoreExchangeAdapter;
import com.module.mine.databinding.ActivityExchangestoreBinding;
import com.module.ui.common.bean.CityStoreData;
import com.module.ui.common.bean.CityStoreDataBean;
import com.module.ui.dialog.AppointmentDialog;
import com.module.ui.recycler.Item.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import module.mivatra.common.utils.LocationUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe: 兑换门店列表
 */
public class ExchangeStoreActivity extends BaseActivity<ActivityExchangestoreBinding> implements View.OnClickListener {

    private AppointmentStoreExchangeAdapter mAdapter = null;
    private AppCompatTextView menu = null;
    /**
     * Latest fix, null until the first callback and again after onDestroy; getCityStore uses it to
     * choose which adapter setter to call.
     */
    private BDLocation lastLocation = null;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private final int REQ_SELECT_CITY = 1120;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is set before any base-class setup that
        // runs inside that call.
        mLocationUtils = LocationUtils.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_exchangestore;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        initMenuView();
        // Starts empty; getCityStore supplies the rows.
        mAdapter = AppointmentStoreExchangeAdapter.create(new ArrayList<>());
        mBinding.rvExchange.setLayoutManager(new LinearLayoutManager(this));
        // Divider drawn from a drawable with a 0 dp extra size, converted to pixels.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, R.drawable.shape_rv_f9_height8_divider, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(mContext, 0));
        mBinding.rvExchange.addItemDecoration(itemDecoration);
        mBinding.rvExchange.setAdapter(mAdapter);
        // The field initializer has already run by the time initView is called, so
        // ITEM_CHILD_LISTENER is non-null here.
        mAdapter.setOnItemChildClickListener(ITEM_CHILD_LISTENER);
        bindStatusView(mBinding.rvExchange);
    }

    private void initMenuView() {
        // The menu text doubles as the current city and starts as a fixed default, and
        // getCityStore reads it for every request.
        menu = getMenuText();
        menu.setTextColor(Color.parseColor("#606165"));
        menu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_grey, 0);
        menu.setCompoundDrawablePadding(10);
        menu.setText("北京市");
        menu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The callback is set before location starts so that the first fix reaches
        // locationCallBack.
        mLocationUtils.setCallBack(locationCallBack);
        checkLocationPermission();

    }

    /**
     * EasyPermissions calls this method again when request 1022 is granted, so the code here must
     * match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(1022)
    private void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(this, PermissionUtils.PERMISSION_LOCATION)) {
            mLocationUtils.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "悟空痘疤需要访问您的位置", 1022, PermissionUtils.PERMISSION_LOCATION);
        }
    }

    private LocationUtils mLocationUtils = null;
    /**
     * Every fix stores the location and sends a new store request with the loading indicator
     * shown.
     */
    private final LocationUtils.LocationCallBack locationCallBack = location -> {
        lastLocation = location;
        getCityStore(true);
    };

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.menuText) {
            // Starting with REQ_SELECT_CITY sends the picker's result back to onActivityResult.
            ARouter.getInstance().build("/appointment/NewClientSelectCityActivity").navigation(this, REQ_SELECT_CITY);
        }
    }

    @Override
    public void onBackButtonClicked() {
        setResult(RESULT_CANCELED);
        AppManagerUtil.getInstance().finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data for this request code is applied, whatever its resultCode,
        // and the city comes from the "city" extra.
        if (data != null && requestCode == REQ_SELECT_CITY) {
            final String select_city = data.getStringExtra("city");
            menu.setText(select_city);
            getCityStore(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets the @AfterPermissionGranted method run again
        // after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //-------------------------------网络-------------------------

    private void getCityStore(boolean showLoading) {
        // Both callers pass true, so each reload shows the loading indicator.
        if (showLoading) {
            popLoading();
        }
        // The POST sends action and city, runs on the io scheduler, delivers on the main thread
        // and is mapped to CityStoreData by JRxCompose; the observer is added to
        // mCompositeDisposable.
        RxRestClient.builder()
                .params("action", "city_store")
                .params("city", menu.getText().toString())
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(CityStoreData.class))
                .subscribe(new BaseDisposableResponseObserver<CityStoreData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CityStoreData response) {
                        hideLoading();
                        getStatusView().showSuccessLayout();
                        // With a fix, the adapter gets longitude first and then latitude alongside
                        // the rows; without one it only gets the list.
                        if (lastLocation != null) mAdapter.setNewInstance(response.data, lastLocation.getLongitude(), lastLocation.getLatitude());
                        else mAdapter.setList(response.data);
                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        hideLoading();
                        // On error the adapter keeps whatever rows it already had, and only the
                        // status view changes.
                        getStatusView().showEmptyLayout();
                    }
                });
    }

    private final OnItemChildClickListener ITEM_CHILD_LISTENER = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // The bean is taken from the adapter's current data at the tapped position.
            CityStoreDataBean bean = (CityStoreDataBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_tel) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (view.getId() == R.id.btn_operation && checkLogin()) {
                // The dialog's texts are fixed strings and do not come from the tapped bean.
                AppointmentDialog dialog = new AppointmentDialog(ExchangeStoreActivity.this, R.style.DialogTheme)
                        .setPositive("知道了")
                        .setTitle("预约成功")
                        .setContentTitle("示例门店")
                        .setContentMessage("地址：示例路1号示例大厦2层")
                        .setContentTel("电话：400-000-0000")
                        .setContentHint("领取截止日: 2020.01.08 15:30\n超时将视为放弃");
                // Registers a listener that does nothing.
                dialog.setOnClickBottomListener(() -> {});
                dialog.show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Location updates stop before the base teardown, and lastLocation is cleared with them.
        mLocationUtils.stopLocation();
        lastLocation = null;
        super.onDestroy();
    }
}
