/*
 * Shows a returning client's appointment screen, made of a header card for the bound shop and
 * therapist and a list of the client's appointments. initNetData and pull-to-refresh both start
 * two separate requests: one for basic info, stored in mCurrentBasicModel, and one for the
 * appointment list, stored in mModels. The basic-info result fills the header and sets
 * mUserInstitutionId, which a tap on an appointment with no time needs in order to book. The title
 * menu, the map button and the phone link all read the shop or therapist data that the header
 * binding stores.
 */
package com.belmevio.appointment.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.FragmentOldAppointDetailBinding;
import com.belmevio.appointment.api.AppointRouterUtils;
import com.belmevio.appointment.entity.AppointmentDetailsDataBean;
import com.belmevio.appointment.entity.ClientAppointListEntity;
import com.belmevio.appointment.ui.activity.ConversionShopActivity;
import com.belmevio.appointment.ui.activity.OldClientAppointDetailActivity;
import com.belmevio.appointment.ui.adapter.OldClientAppointListAdapter;
import com.module.base.account.AccountManager;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.ui.model.AppointUserBasicInfoBean;
import module.mivatra.common.utils.BaiDuMapUtils;
import module.mivatra.common.utils.CaptureImageLoader;

public class OldClientAppointDetailFragment extends BaseFragment<FragmentOldAppointDetailBinding> {
    /**
     * Holds the last list from the appointment request. Each successful response replaces it
     * whole, and an error leaves it as it was.
     */
    private ArrayList<AppointmentDetailsDataBean> mModels = null;
    private OldClientAppointListAdapter mAppointListAdapter = null;
    /**
     * Stays null until the basic-info request succeeds. The transfer menu, bindTopShopData and
     * openMap all read it.
     */
    private AppointUserBasicInfoBean.BasicInfoDataBean mCurrentBasicModel = null;

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadUserBasicInfo();
            loadAppointmentData();
            // Called right after both requests start, so the spinner stops before any response
            // arrives. The views are updated later, inside the observers.
            mBinding.mRefreshView.finishRefresh();
        }
    };
    private final View.OnClickListener MENU_CLICK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shop data is not loaded yet (or failed to load)
            if (mCurrentBasicModel == null || mCurrentBasicModel.sysOrganInfoDto == null) {
                return;
            }
            // Hands the patient's id and name, with the current shop's id and name, to the
            // transfer screen.
            ConversionShopActivity.convert(getActivity(), mCurrentBasicModel.patientId, mCurrentBasicModel.name, mCurrentBasicModel.sysOrganInfoDto.organId, mCurrentBasicModel.sysOrganInfoDto.organName);
        }
    };

    /**
     * Organ id of the bound shop, set in bindTopShopData only when shop data is present. While it
     * is empty, a tap on an appointment with no time is refused with a toast.
     */
    private String mUserInstitutionId;

    public OldClientAppointDetailFragment() {
    }

    public static OldClientAppointDetailFragment newInstance() {
        OldClientAppointDetailFragment fragment = new OldClientAppointDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_old_appoint_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        if (savedInstanceState == null) {
            getArguments();
        }
        mBinding.mPageTitleBar.setTitle("预约");
        mBinding.mPageTitleBar.setBackButtonVisible(false);
        mBinding.mPageTitleBar.setMenuText("转店");
        mBinding.mPageTitleBar.setMenuTextColor(R.color.color_black_303132);
        mBinding.mPageTitleBar.setRightMenuClickListener(MENU_CLICK);
        // Only refresh is enabled, because the whole list arrives in one request.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        mBinding.mRecyclerViewOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAppointListAdapter = new OldClientAppointListAdapter();
        mBinding.mRecyclerViewOrder.setAdapter(mAppointListAdapter);
        // The tapped item's appointTime decides the path. With a time, its detail screen opens.
        // Without one, a new booking starts.
        mAppointListAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppointmentDetailsDataBean bean = (AppointmentDetailsDataBean) adapter.getItemOrNull(position);
            List<AppointmentDetailsDataBean> sourceBeans = mAppointListAdapter.getData();
            // Collects the times already held by the list's appointments. For example, with times
            // [A, B, empty], tapping index 0 gives [B], while tapping index 2 gives [A, B].
            ArrayList<String> timeList = new ArrayList<>();
            if (!CheckUtil.isEmpty(bean.appointTime)) {
                for (int i = 0; i < sourceBeans.size(); i++) {
                    if (i != position) {
                        if (!CheckUtil.isEmpty(sourceBeans.get(i).appointTime)) {
                            timeList.add(sourceBeans.get(i).appointTime);
                        }
                    }
                }
                // Items with a time open the detail screen. Channel 4 maps to CHANNEL_SELF; any other
                // channel maps to CHANNEL_SHOP.
                OldClientAppointDetailActivity.Companion.start(getActivity(), "" + bean.id, bean.appointChannel == 4 ? OldClientAppointDetailActivity.CHANNEL_SELF : OldClientAppointDetailActivity.CHANNEL_SHOP, timeList);
            } else {

                // The tapped item has no time in this branch, so gathering every item's time gives
                // the same set as skipping the tapped one.
                for (AppointmentDetailsDataBean b : sourceBeans) {
                    if (!CheckUtil.isEmpty(b.appointTime)) {
                        timeList.add(b.appointTime);
                    }
                }
                // The shop id comes only from the basic-info response. Booking cannot go ahead
                // until it has arrived.
                if (CheckUtil.isEmpty(mUserInstitutionId)) {
                    AlertUtil.showShort("没有获取到您绑定的店铺，请联系客服");
                    return;
                }
                AppointRouterUtils.oldUserToAppoint(mUserInstitutionId, timeList);
            }
        });
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        loadUserBasicInfo();
        loadAppointmentData();
    }

    /**
     * Plain GET with no parameters. Errors are ignored, so the list and title keep whatever the
     * last success showed.
     */
    private void loadAppointmentData() {
        RxRestClient.builder().url("mivatra-api/newapi/appoint/myAppoint").build()
                .get().compose(JRxCompose.obj(ClientAppointListEntity.class))
                .subscribe(new BaseDisposableResponseObserver<ClientAppointListEntity>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ClientAppointListEntity beanResult) {
                        mModels = beanResult.data;
                        // The heading depends on whether the returned list is empty, so it tells a
                        // new client apart from one who already has appointments.
                        mBinding.tvOrderTitle.setText(CheckUtil.isEmpty(mModels) ? "预约列表" : "已有预约");
                        mAppointListAdapter.updateAdapterData(mModels);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }


    /**
     * Sends the patient id along with the longitude and latitude stored in GpsPreference, both
     * passed through Double.valueOf. On error the header card is hidden.
     */
    private void loadUserBasicInfo() {
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/queryPatientBasicInfo")
                .params("patientId", AccountManager.getPatientId())
                .params("lon", Double.valueOf(GpsPreference.getInstance().getLongitude()))
                .params("lat", Double.valueOf(GpsPreference.getInstance().getLatitude()))
                .build()
                .get()
                .compose(JRxCompose.obj(AppointUserBasicInfoBean.class))
                .subscribe(new BaseDisposableResponseObserver<AppointUserBasicInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AppointUserBasicInfoBean beanResult) {
                        mCurrentBasicModel = beanResult.data;
                        bindTopShopData();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        mBinding.mTopViewContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Hides the header when there is no model, or when both the shop and the therapist are
     * missing. Otherwise it shows the header and fills the shop half and the therapist half
     * independently, so either one can be absent.
     */
    private void bindTopShopData() {
        if (mCurrentBasicModel == null) {
            mBinding.mTopViewContainer.setVisibility(View.GONE);
            return;
        }
        AppointUserBasicInfoBean.OrganInfoBean organInfoBean = mCurrentBasicModel.sysOrganInfoDto;
        AppointUserBasicInfoBean.TherapistBean therapistBean = mCurrentBasicModel.sysEmployeeDTO;
        if (organInfoBean == null && therapistBean == null) {
            mBinding.mTopViewContainer.setVisibility(View.GONE);
            return;
        }
        mBinding.mTopViewContainer.setVisibility(View.VISIBLE);
        if (organInfoBean != null) {
            this.mUserInstitutionId = organInfoBean.organId;
            mBinding.tvName.setText(organInfoBean.organName);
            mBinding.tvAddress.setText(organInfoBean.address);
            // The seat field is shown in the distance slot, with a placeholder when it is empty.
            mBinding.tvDistance.setText(CheckUtil.isEmpty(organInfoBean.seat) ? "未知" : organInfoBean.seat);
            // The map button is wired only here, after the model has been checked as non-null, so
            // openMap is reachable only once shop data exists.
            mBinding.tvGoover.setOnClickListener(mMapListener);
        }

        if (therapistBean != null) {
            CaptureImageLoader.displayUserCapture(therapistBean.headImg, mBinding.mAcneAvatar);
            mBinding.tvTel.setText(therapistBean.mobile);
            mBinding.mTextAcneName.setText(therapistBean.username);
            mBinding.tvTel.setOnClickListener(mCallMobileListener);
        } else {
            // With no therapist, the phone shows dashes and its click listener is removed, so the
            // placeholder can never be dialed.
            mBinding.tvTel.setText("-----");
            mBinding.mTextAcneName.setText("暂无美疗师");
            mBinding.tvTel.setOnClickListener(null);
        }
    }

    private final View.OnClickListener mMapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openMap();
        }
    };

    /**
     * Asks for confirmation first, then opens the dialer with ACTION_DIAL using the trimmed text
     * of tvTel. The dialer only pre-fills the number, so the user still places the call. The
     * number is read back from the view, not from the model.
     */
    private final View.OnClickListener mCallMobileListener = v -> {
        PromptAlertDialog.alertWithCancel(getChildFragmentManager(), () -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }, MessageFormat.format("拨打电话给{0}", mBinding.tvTel.getText().toString().trim()));
    };

    private void openMap() {
        // Only the destination longitude is checked for emptiness. The latitude is converted
        // without its own check.
        AppointUserBasicInfoBean.OrganInfoBean organInfoBean = mCurrentBasicModel.sysOrganInfoDto;
        if (organInfoBean == null || CheckUtil.isEmpty(organInfoBean.lon)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        // Needs a stored current position, because the first map option uses it as the route's
        // starting point.
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
            return;
        }
        // Both coordinates are parsed here, once, so the dialog callback only reads them.
        double endLon = CheckUtil.doubleValue(organInfoBean.lon);
        double endLat = CheckUtil.doubleValue(organInfoBean.lat);
        new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((action, item) -> {
                    // Action 1 passes the stored start point, the destination and the shop name
                    // shown in the header. Any other action, here only action 2, passes just the
                    // destination and the name.
                    if (action == 1) {
                        BaiDuMapUtils.openBaiDuMap(mContext, GpsPreference.getInstance().getLongitude(),
                                GpsPreference.getInstance().getLatitude(), endLon, endLat,
                                mBinding.tvName.getText().toString());
                    } else {
                        BaiDuMapUtils.openGaoDeMap(getActivity(), endLon, endLat,
                                mBinding.tvName.getText().toString());
                    }
                })
                .build(mContext).create().show();
    }
}
