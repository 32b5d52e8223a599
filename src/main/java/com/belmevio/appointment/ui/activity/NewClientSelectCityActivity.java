/*
 * Shows a city list the user can pick from and returns the chosen city name to the caller in the
 * "city" extra with RESULT_OK. The current-location label comes from GpsPreference: if no GPS
 * value is stored, the screen asks for location permission and posts ReLocationEvent. When
 * LocationSuccessEvent arrives, the label is refreshed and the list is loaded. asyncLoadCityData
 * fills the shared mAdapter and sets the institution count for the city that matches the stored
 * location. Tapping the current-city row returns the stored city the same way.
 */
package com.belmevio.appointment.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivitySelectcityBinding;
import com.belmevio.appointment.entity.CityListData;
import com.belmevio.appointment.entity.SelectCityData;
import com.belmevio.appointment.ui.adapter.SelectCityAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.app.AppManagerUtil;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.PermissionUtils;
import com.module.ui.recycler.Item.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

import module.mivatra.common.eventbus.LocationSuccessEvent;
import module.mivatra.common.eventbus.ReLocationEvent;

/**
 * 客户端选择城市接口
 */
public class NewClientSelectCityActivity extends BaseActivity<ActivitySelectcityBinding> {

    /**
     * Built in initRecyclerView, which runs from initView; asyncLoadCityData and its error path
     * then replace its data, so the adapter must exist before any load is started.
     */
    private SelectCityAdapter mAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_selectcity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView(){
        mBinding.mCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider spacing is given as 12dp and converted to pixels for this screen's density.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, R.drawable.shape_rv_e8_divider
                , LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this,12));
        mBinding.mCityRecycler.addItemDecoration(dividerItemDecoration);
        mAdapter = new SelectCityAdapter();
        mBinding.mCityRecycler.setAdapter(mAdapter);
        // This empty layout appears whenever the adapter has no rows, including after onError
        // clears the list with null.
        mAdapter.setEmptyView(R.layout.layout_status_layout_manager_empty);

        // The clicked row's city name is sent back under the same "city" key the current-city row
        // uses, so the caller reads both cases alike.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityListData cityListData = (CityListData) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("city", cityListData.city);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        // Without a stored GPS value the list is not requested here; it loads only after
        // LocationSuccessEvent arrives in bindEventBus.
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            mBinding.tvCurrentLocation.setText("定位失败");
            checkUserPermission(PermissionUtils.PERMISSION_LOCATION);
        } else {
            mBinding.tvCurrentLocation.setText(GpsPreference.getInstance().getCity());
            asyncLoadCityData();
        }
    }

    @Override
    protected void checkPermissionResult(boolean result) {
        // ReLocationEvent is posted whether the permission was granted or denied; any new location
        // comes back only through LocationSuccessEvent.
        LiveEventBus.get(ReLocationEvent.class).post(new ReLocationEvent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mLLCurrentCity.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("city", GpsPreference.getInstance().getCity());
            setResult(RESULT_OK, intent);
            finish();
        });

        // This only asks for a new location. The label and list change later, when
        // LocationSuccessEvent is received.
        mBinding.reLocation.setOnClickListener(view -> {
            AlertUtil.showShort("位置重新获取中...");
            LiveEventBus.get(ReLocationEvent.class).post(new ReLocationEvent());
        });
    }

    /**
     * 请求城市的或许最新的医院数量
     */
    private void asyncLoadCityData(){
        // The request runs on the IO scheduler and its callbacks on the main thread, so they can
        // touch views. The observer is tied to mCompositeDisposable.
        RxRestClient.builder()
                .url("mivatra-api/api/city/queryAllCity")
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(SelectCityData.class))
                .subscribe(new BaseDisposableResponseObserver<SelectCityData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(SelectCityData serverResult) {
                        hideLoading();

                        if (serverResult.isSuccessful()) {
                            // The list is replaced before the emptiness check, so an empty
                            // response still clears old rows and shows the empty view.
                            mAdapter.setNewInstance(serverResult.data);

                            if(CheckUtil.isEmpty(serverResult.data)){
                                return;
                            }

                            for(CityListData cityListData : serverResult.data){
                                // The first row whose name equals the stored city sets the count,
                                // e.g. institutionCount 5 gives "共5家". If no row matches, tvCount
                                // keeps its previous text.
                                if(cityListData.city.equals(GpsPreference.getInstance().getCity())){
                                    int count = cityListData.institutionCount;
                                    mBinding.tvCount.setText(MessageFormat.format("共{0}家", count));
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();

                        // On failure the list is emptied so the empty view replaces any rows from
                        // an earlier load.
                        mAdapter.setNewInstance(null);
                    }
                });
    }

    @Override
    protected void bindEventBus() {
        // Each location success updates the label and reloads the list, so repeated events cause
        // repeated requests.
        LiveEventBus.get(LocationSuccessEvent.class).observe(this, netWorkChangeEvent -> {
            AlertUtil.showShort("定位成功!");
            mBinding.tvCurrentLocation.setText(GpsPreference.getInstance().getCity());
            asyncLoadCityData();
        });
    }

    @Override
    public void onBackButtonClicked() {
        // Back returns RESULT_CANCELED with no "city" extra, so the caller can tell a cancel from
        // a selection.
        setResult(RESULT_CANCELED);
        AppManagerUtil.getInstance().finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

}
