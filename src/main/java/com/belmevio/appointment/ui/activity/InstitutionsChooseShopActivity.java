/*
 * Lets the user pick an institution and returns it to the caller. It loads institutions for the
 * city shown on the city button, along with the saved GPS longitude and latitude. The city button
 * opens a city picker, and its result replaces the button text and reloads the list. Tapping a row
 * returns the store under "institutions_bean" with RESULT_OK. The back button returns
 * RESULT_CANCELED.
 */
package com.belmevio.appointment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityShopListBinding;
import com.belmevio.appointment.ui.adapter.ShopSelectStoreAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.app.AppManagerUtil;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.DensityUtils;
import com.module.ui.common.bean.CityStoreData;
import com.module.ui.common.bean.CityStoreDataBean;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InstitutionsChooseShopActivity extends BaseActivity<ActivityShopListBinding> {

    private ShopSelectStoreAdapter mAdapter = null;
    /**
     * Request code for the city picker, compared in onActivityResult.
     */
    private final int REQ_SELECT_CITY = 1120;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        // Uses the activity title as the heading text.
        mBinding.mTitle.setText(getTitle());
        mBinding.srlRefresh.setOnRefreshListener(mRefreshListener);
        // Despite its name, mBackListener opens the city picker.
        mBinding.mCityButton.setOnClickListener(mBackListener);
        mBinding.mBackButton.setOnClickListener(v -> onBackButtonClicked());
    }

    @Override
    protected void initData() {
        loadInstitutionsList(true);
    }

    private void initRecyclerView() {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A vertical divider drawable with a 0 dp inset between rows.
        DividerItemDecoration dataDecoration = new DividerItemDecoration(mContext,
                R.drawable.shape_rv_f9_height8_divider, RecyclerView.VERTICAL,
                DensityUtils.dip2px(mContext, 0));
        mBinding.mRecyclerView.addItemDecoration(dataDecoration);
        // Starts with no data; setList fills it when the first load succeeds.
        mAdapter = ShopSelectStoreAdapter.create(null);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mAdapter.setOnItemClickListener(mItemListener);
        // Binds the status view to the refresh layout for the success and empty states set in the
        // load callbacks.
        bindStatusView(mBinding.srlRefresh);
    }

    private void loadInstitutionsList(boolean showLoading) {
        // The first load and a city change show a loading dialog; pull-to-refresh passes false and
        // relies on the refresh indicator instead.
        if (showLoading) {
            popLoading();
        }
        // The city filter is whatever text the city button shows when the request is made.
        RxRestClient.builder()
                .url("mivatra-api/api/institution/getInstitutionByCityId")
                .params("lon", GpsPreference.getInstance().getLongitude())
                .params("lat", GpsPreference.getInstance().getLatitude())
                .params("name", mBinding.mCityButton.getText().toString())
                .build()
                .get()
                .compose(JRxCompose.obj(CityStoreData.class))
                .subscribe(new BaseDisposableResponseObserver<CityStoreData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CityStoreData response) {
                        hideLoading();
                        // The refresh indicator and loading dialog are cleared on both success and
                        // error, whichever way the load was started.
                        mBinding.srlRefresh.finishRefresh();
                        getStatusView().showSuccessLayout();
                        // Replaces the whole list with the response, so a new city's results never
                        // mix with the old ones.
                        mAdapter.setList(response.data);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        mBinding.srlRefresh.finishRefresh();
                        // On failure the empty layout is shown instead of the list.
                        getStatusView().showEmptyLayout();
                    }
                });
    }


    private final View.OnClickListener mBackListener = v -> {
        Intent intent = new Intent(this, NewClientSelectCityActivity.class);
        startActivityForResult(intent, REQ_SELECT_CITY);
    };

    private final OnRefreshListener mRefreshListener = refreshLayout -> {
        loadInstitutionsList(false);
    };

    /**
     * The adapter's data holds CityStoreDataBean items; the tapped one is returned under the key
     * ConversionShopActivity reads.
     */
    private final OnItemClickListener mItemListener = (adapter, view, position) -> {
        CityStoreDataBean store = (CityStoreDataBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("institutions_bean", store);
        setResult(RESULT_OK, intent);
        AppManagerUtil.getInstance().finish();
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the city picker returns no data, the city and list stay unchanged.
        if (null == data) {
            return;
        }
        if (requestCode == REQ_SELECT_CITY) {
            // The picked city name becomes the button text, which the next load sends as the name
            // parameter.
            String city = data.getStringExtra("city");
            mBinding.mCityButton.setText(city);
            loadInstitutionsList(true);
        }
    }

    @Override
    public void onBackButtonClicked() {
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
