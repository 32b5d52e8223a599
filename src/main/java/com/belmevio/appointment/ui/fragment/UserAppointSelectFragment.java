/*
 * A fragment for booking or rescheduling an appointment slot. It reads an ExtraAppointEntity from
 * its arguments, and initNetData asks the presenter for the date tabs. buildTabDatesSuccess then
 * selects the first date and loads that day's morning and afternoon slots, and picking another tab
 * reloads them. Tapping a slot stores its text; after a confirm dialog, the presenter either edits
 * an existing booking or creates a new one. The fields mCurrentDate, mCheckAppointmentTime, the
 * therapist id and the target coordinates are filled by the load callbacks and read later by
 * submit and by the phone and map listeners.
 */
package com.belmevio.appointment.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityNewUserAppointmentBinding;
import com.belmevio.appointment.entity.AppointResponse;
import com.belmevio.appointment.entity.AppointmentListResponse;
import com.belmevio.appointment.entity.ExtraAppointEntity;
import com.belmevio.appointment.mvp.contract.AppointmentContract;
import com.belmevio.appointment.mvp.presenter.AppointmentPresenter;
import com.belmevio.appointment.ui.activity.OldClientAppointDetailActivity;
import com.belmevio.appointment.ui.adapter.AppointmentDateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.PermissionUtils;
import com.module.library.utils.ViewUtil;
import com.module.ui.common.bean.DateBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;
import module.mivatra.common.utils.BaiDuMapUtils;

/**
 * Acts as its own presenter view, so each presenter callback below lands in this fragment.
 */
public class UserAppointSelectFragment extends BaseMVPFragment<AppointmentContract.AppointmentView, AppointmentPresenter,
        ActivityNewUserAppointmentBinding> implements AppointmentContract.AppointmentView {
    /**
     * Taken from the arguments in onBindView; its isNewUser, isChangeAppointment and isOutTime
     * flags decide the header layout, the request keys and what happens after a booking succeeds.
     */
    private ExtraAppointEntity mExtraModel = null;
    private AppointmentDateAdapter mAMAdapter = null;
    private AppointmentDateAdapter mPMAdapter = null;
    /**
     * Year, month and day joined by hyphens, with month and day formatted by the date tab view; it
     * is compared on each tab tap to skip reloading the same day, and cleared after a successful
     * booking.
     */
    private String mCurrentDate = "";
    /**
     * The trimmed text of the last tapped slot, appended after mCurrentDate to form the submitted
     * time.
     */
    private String mCheckAppointmentTime = "";
    /**
     * Overwritten by each non-empty load result and sent only for returning customers.
     */
    private int mResultTherapistId;
    /**
     * Zero means no destination is known yet, because OPEN_MAP refuses navigation when either
     * coordinate is zero or below.
     */
    private double mTargetLon = 0;
    private double mTargetLat = 0;

    /**
     * Stores the model under the same key that onBindView reads back.
     */
    public static UserAppointSelectFragment newInstance(ExtraAppointEntity model) {
        UserAppointSelectFragment fragment = new UserAppointSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("appoint_bean", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.activity_new_user_appointment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // The layout is shared with an activity screen, so its own toolbar is hidden inside this
        // fragment.
        mBinding.getRoot().findViewById(R.id.toolbar).setVisibility(View.GONE);
        Bundle argument = getArguments();
        if (argument == null) {
            argument = new Bundle();
        }
        mExtraModel = (ExtraAppointEntity) argument.getSerializable("appoint_bean");
        // New users see the store header and image, and the acne section is hidden; returning
        // users get no header.
        if (mExtraModel.isNewUser) {
            ViewUtil.setVisibility(mBinding.mLLTopView, true);
            ViewUtil.setVisibility(mBinding.acneLl, false);
            ViewUtil.setVisibility(mBinding.shopImage, true);
        } else {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
        }
        this.initRecyclerView();
        this.initViewListener();
    }

    private void initRecyclerView() {
        // Both grids have four columns and cannot scroll in either direction on their own.
        FullyGridLayoutManager amManager = new FullyGridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        FullyGridLayoutManager pmManager = new FullyGridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // One decoration with 8dp gaps across four columns is shared by both grids, so both get
        // the same spacing.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(4,
                DensityUtils.dip2px(getContext(), 8),
                false);
        mBinding.mAMRecyclerView.setLayoutManager(amManager);
        mBinding.mPMRecyclerView.setLayoutManager(pmManager);
        mBinding.mAMRecyclerView.addItemDecoration(decoration);
        mBinding.mPMRecyclerView.addItemDecoration(decoration);
        mAMAdapter = AppointmentDateAdapter.create(new ArrayList<>());
        mPMAdapter = AppointmentDateAdapter.create(new ArrayList<>());
        mBinding.mAMRecyclerView.setAdapter(mAMAdapter);
        mBinding.mPMRecyclerView.setAdapter(mPMAdapter);
        // Binds the status view to the date area, so that showEmptyLayout shows the rest-day image
        // and message over it.
        bindStatusView(mBinding.mDateLayout, R.drawable.status_empty_default, "您的专属美疗师今日休息哦~");
    }

    private void initViewListener() {
        mBinding.mDateTabView.setDateItemClickListener((date, dayWeek, year, month, day) -> {
            // Pending requests are cancelled before the same-date check, so even tapping the
            // current tab drops an in-flight load.
            mPresenter.clearDisposable();
            String newDate = year + "-" + mBinding.mDateTabView.dateFormat(month) + "-" + mBinding.mDateTabView.dateFormat(day);
            if (mCurrentDate.equals(newDate)) {
                return;
            }
            mCurrentDate = newDate;
            // The load uses the new date at once, and the response arrives in
            // loadAppointmentDataResult.
            mPresenter.loadAppointmentData(mExtraModel.isNewUser, null, AccountManager.getPatientId(),
                    "" + mExtraModel.institutionId, mCurrentDate);

        });
        mAMAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The slot time is read from the bound view's text rather than from the adapter's
            // data.
            RTextView dataItem = (RTextView) adapter.getViewByPosition(position, R.id.tv_time);
            mCheckAppointmentTime = dataItem.getText().toString().trim();
            appoint_submit(1);
        });
        mPMAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RTextView dataItem = (RTextView) adapter.getViewByPosition(position, R.id.tv_time);
                mCheckAppointmentTime = dataItem.getText().toString().trim();
                appoint_submit(2);
            }
        });

        mBinding.tvTel.setOnClickListener(CALL_PHONE_LISTENER);
        mBinding.tvGoover.setOnClickListener(OPEN_MAP);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // Starts the chain: the presenter builds the tabs, then buildTabDatesSuccess triggers the
        // first slot load.
        mPresenter.generateTabDates();
    }

    @Override
    public void buildTabDatesSuccess(List<DateBean> dates) {
        mBinding.mDateTabView.setData(dates);
        // Highlights the first tab (index 0) to match the first date that is loaded next.
        mBinding.mDateTabView.changeDateStyle(dates, 0);
        mCurrentDate = mBinding.mDateTabView.getFirstTime(dates);
        mPresenter.loadAppointmentData(mExtraModel.isNewUser, null, AccountManager.getPatientId(),
                mExtraModel.institutionId, mCurrentDate);
    }

    @Override
    public void loadAppointmentDataResult(AppointmentListResponse data) {
        AppointmentListResponse.DataBean response = data.data;
        // A missing body hides the header and shows the empty layout, keeping the therapist id and
        // coordinates from the previous day.
        if (CheckUtil.isEmpty(response)) {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
            getStatusView().showEmptyLayout();
            return;
        }
        if (mExtraModel.isNewUser) {
            ViewUtil.setVisibility(mBinding.mLLTopView, true);
            mBinding.tvName.setText(response.institutionName);
            mBinding.tvAddress.setText(response.addr);
            mBinding.tvTel.setText(response.tel);
            mBinding.tvDistance.setText(MessageFormat.format("据您{0}", CheckUtil.isEmpty(response.seat) ? "未知" : response.seat));
            ImageLoader.getInstance().loadImage(response.institutionImg).into(mBinding.shopImage);
        } else {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
        }
        // Stored before the slot check, so a day with no slots still updates the call and
        // navigation targets.
        mResultTherapistId = response.therapistId;
        mTargetLon = CheckUtil.doubleValue(response.lon);
        mTargetLat = CheckUtil.doubleValue(response.lat);
        // The empty layout appears only when both halves are empty; if just one is, its grid is
        // set to an empty list.
        if (CheckUtil.isEmpty(response.morning) && CheckUtil.isEmpty(response.night)) {
            getStatusView().showEmptyLayout();
            return;
        }
        getStatusView().showSuccessLayout();
        mAMAdapter.setList(response.morning);
        mPMAdapter.setList(response.night);
    }

    @Override
    public void loadAppointFail(int code, String msg) {
        getStatusView().showEmptyLayout();
    }

    @Override
    public void appointmentResult(AppointResponse response) {
        // Other screens are told to reload before this one closes.
        AppointmentEventHelper.reLoadAppointPage();
        // For the out-of-time case with the detail screen still open, both the current screen and
        // the detail screen are closed and no result is set.
        if (mExtraModel.isOutTime) {
            Activity activity = AppManagerUtil.getInstance().getActivityClassName(OldClientAppointDetailActivity.class);
            if (activity != null) {
                AppManagerUtil.getInstance().finish();
                AppManagerUtil.getInstance().finishActivity(activity);
                return;
            }
        }
        // Otherwise the new appointment id comes back to the caller under the "appointId_new"
        // extra, and the selection is cleared.
        Intent intent = new Intent();
        intent.putExtra("appointId_new", response.data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManagerUtil.getInstance().finish();
        mCurrentDate = "";
        mCheckAppointmentTime = "";
    }

    private void appoint_submit(int index) {
        // Both a date and a slot are required, otherwise a short prompt is shown.
        if (CheckUtil.isEmpty(mCurrentDate) || CheckUtil.isEmpty(mCheckAppointmentTime)) {
            AlertUtil.showShort("请选择要约的时间日期！");
            return;
        }
        // For example, a slot reading 09:30 yields the current date, a space, then 09:30:00.
        String chooseAppointTime = mCurrentDate.concat(" ").concat(mCheckAppointmentTime).concat(":00");
        // The request is built only when the user confirms the dialog, which shows the date and
        // slot.
        PromptAlertDialog.alertWithCancel(getChildFragmentManager(), () -> {
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            // Rescheduling sends the existing appointId with appointTime and institutionId; a new
            // booking uses the chooseAppointedTime and chooseInstitutionId keys instead.
            if (mExtraModel.isChangeAppointment) {
                param.put("appointId", mExtraModel.appointId);
                param.put("appointTime", chooseAppointTime);
                param.put("institutionId", mExtraModel.institutionId);
                mPresenter.appointmentEdit(param);
            } else {
                param.put("chooseAppointedTime", chooseAppointTime);
                param.put("chooseInstitutionId", mExtraModel.institutionId);
                // The therapist id is only sent for returning customers, because only they book
                // with their own therapist.
                if (!mExtraModel.isNewUser) {//老顾客带上美疗师
                    param.put("therapistId", mResultTherapistId);
                }
                mPresenter.appointment(param);
            }
        }, MessageFormat.format("确定预约 {0} {1} 吗？", mCurrentDate, mCheckAppointmentTime));
    }

    @Override
    protected void checkPermissionResult(boolean isCanUse) {
        if (isCanUse) {
            openMap();
        }
    }

    private void openMap() {
        // Navigation needs a stored current position as well as the destination.
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
            return;
        }
        BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder();
        // Action 1 opens Baidu Maps with the current position as origin and the store as
        // destination; any other action opens AMap (Gaode) with the destination only. The store
        // name shown in the header is passed as the label.
        builder.addAction(1, "百度地图").addAction(2, "高德地图").callback((action, title) -> {
            if (action == 1) {
                BaiDuMapUtils.openBaiDuMap(mContext, GpsPreference.getInstance().getLongitude(),
                        GpsPreference.getInstance().getLatitude(), mTargetLon, mTargetLat,
                        mBinding.tvName.getText().toString());
            } else {
                BaiDuMapUtils.openGaoDeMap(mContext, mTargetLon, mTargetLat,
                        mBinding.tvName.getText().toString());
            }

        }).build(getContext()).create().show();
    }

    private final View.OnClickListener CALL_PHONE_LISTENER = v -> {
        // Does nothing when the header has no phone number, for example for returning users whose
        // header is never filled.
        if (CheckUtil.isEmpty(mBinding.tvTel.getText().toString().trim())) {
            return;
        }
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    };

    private final View.OnClickListener OPEN_MAP = v -> {
        // Checks the destination first, so permission is requested only when there is somewhere to
        // navigate to.
        if (mTargetLon <= 0 || mTargetLat <= 0) {
            AlertUtil.showShort("没有获取到目的地位置，无法导航，直接打开地图导航吧~");
            return;
        }
        checkUserPermission(PermissionUtils.PERMISSION_LOCATION);
    };
}
