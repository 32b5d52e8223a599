/*
 * Lists the stores in a city and lets a new client pick one to book. The city name is kept as the
 * text of the back button, and getCityStore sends it with the stored GPS longitude and latitude,
 * then puts the returned stores in the adapter. Tapping that button opens a city picker for a
 * result. A returned city replaces the button text and triggers a reload. Row taps either dial the
 * store or hand its id to the appointment router.
 */
package com.belmevio.appointment.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.FragmentNewUserBinding;
import com.belmevio.appointment.api.AppointRouterUtils;
import com.belmevio.appointment.ui.activity.NewClientSelectCityActivity;
import com.belmevio.appointment.ui.adapter.HomeAppointmentStoreAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.ui.common.bean.CityStoreData;
import com.module.ui.common.bean.CityStoreDataBean;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选择门店
 */
public class NewClientChooseShopFragment extends BaseFragment<FragmentNewUserBinding> {

    private HomeAppointmentStoreAdapter mAdapter = null;
    private boolean isLoaded = false;
    /**
     * Request code matched in onActivityResult to recognise the city picker's answer.
     */
    private final int REQ_SELECT_CITY = 1120;

    /**
     * Attaches an empty arguments bundle that carries no values.
     */
    public static NewClientChooseShopFragment create() {
        NewClientChooseShopFragment fragment = new NewClientChooseShopFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_new_user;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        if (savedInstanceState == null) {
            getArguments();
        }
        initRecyclerView();
        mBinding.mBackButton.setOnClickListener(BACK_LISTENER);
        mBinding.srlRefresh.setOnRefreshListener(REFRESH_LISTENER);
    }

    private void initRecyclerView() {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Vertical divider drawn from a drawable, with a zero inset converted from dp.
        final DividerItemDecoration divider = new DividerItemDecoration(
                mContext, R.drawable.shape_rv_f9_height8_divider, LinearLayoutManager.VERTICAL,
                DensityUtils.dip2px(mContext, 0)
        );
        mBinding.mRecyclerView.addItemDecoration(divider);
        // Starts with no data, so the empty view set next shows until the first response arrives.
        mAdapter = HomeAppointmentStoreAdapter.create(null);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_status_layout_manager_empty);
        mAdapter.setOnItemChildClickListener(ITEM_CHILD_LISTENER);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // The first load shows the loading dialog.
        getCityStore(true);
    }

    private final View.OnClickListener BACK_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the city picker, whose result is handled in onActivityResult under
            // REQ_SELECT_CITY.
            startActivityForResult(NewClientSelectCityActivity.class, REQ_SELECT_CITY);
        }
    };

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh skips the loading dialog. The spinner stops when the response
            // arrives.
            getCityStore(false);
        }
    };

    private final OnItemChildClickListener ITEM_CHILD_LISTENER = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the adapter's backing list, and the cast assumes every row is a
            // CityStoreDataBean.
            final CityStoreDataBean bean = (CityStoreDataBean) adapter.getData().get(position);

            if (view.getId() == R.id.tv_tel) {
                // An empty number leaves the tap with no effect.
                if (CheckUtil.isEmpty(bean.tel)) return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.tel));
                // Opens the dialer with the number filled in, since ACTION_DIAL does not place the
                // call itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (view.getId() == R.id.btn_operation) {//选择
                // Passes the store id and the current time in milliseconds, both as strings.
                AppointRouterUtils.newUserToAppoint("" + bean.id, "" + System.currentTimeMillis());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data leaves the city and the list unchanged.
        if (data == null) return;
        if (requestCode == REQ_SELECT_CITY) {
            final String backStr = data.getStringExtra("city");
            mBinding.mBackButton.setText(backStr);
            // The button text was just updated, so this reload requests stores for the chosen
            // city.
            getCityStore(true);
        }
    }

    /**
     * When isShowLoading is false no dialog opens, but hideLoading is still called in both
     * callbacks.
     */
    private void getCityStore(boolean isShowLoading) {
        if (isShowLoading) {
            popLoading();
        }
        // The city name is read from the button when the request is built, so its current text
        // decides which stores come back.
        RxRestClient.builder()
                .url("mivatra-api/api/institution/getInstitutionByCityId")
                .params("lon", GpsPreference.getInstance().getLongitude())
                .params("lat", GpsPreference.getInstance().getLatitude())
                .params("name", mBinding.mBackButton.getText().toString())
                .build()
                .get()
                .compose(JRxCompose.obj(CityStoreData.class))
                .subscribe(new BaseDisposableResponseObserver<CityStoreData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CityStoreData nick) {
                        hideLoading();
                        mBinding.srlRefresh.finishRefresh();
                        // Both callbacks stop the refresh spinner, so a pull-to-refresh ends
                        // whether the request succeeds or fails.
                        mAdapter.setList(nick.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        mBinding.srlRefresh.finishRefresh();
                        // On failure the list is cleared, which brings back the empty view instead
                        // of keeping stale stores.
                        mAdapter.setList(null);
                    }
                });
    }


}
