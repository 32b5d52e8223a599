/*
 * Screen for picking and booking an appointment slot, whether for a new user, an existing client
 * or a change to an existing booking. On start, the routing extras are injected and the presenter
 * builds ten date tabs. The first date's slots then load into a morning grid and an afternoon
 * grid. Tapping a date reloads the grids; tapping a slot asks for confirmation, then submits. A
 * successful booking triggers a page reload event, returns the new id to the caller and closes.
 * The shop header offers dialling and a map route, the route gated on location permission.
 */
package com.belmevio.appointment.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.appointment.R;
import com.business.appointment.databinding.ActivityNewUserAppointmentBinding;
import com.belmevio.appointment.entity.AppointResponse;
import com.belmevio.appointment.entity.AppointmentListResponse;
import com.belmevio.appointment.mvp.contract.AppointmentContract;
import com.belmevio.appointment.mvp.presenter.AppointmentPresenter;
import com.belmevio.appointment.ui.adapter.AppointmentDateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseMVPActivity;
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
import com.tencent.mm.opensdk.utils.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;
import module.mivatra.common.utils.BaiDuMapUtils;

/**
 * 个人预约
 */
public class ClientAppointmentActivity extends BaseMVPActivity<AppointmentContract.AppointmentView,
        AppointmentPresenter, ActivityNewUserAppointmentBinding> implements AppointmentContract.AppointmentView {
    //是否为新用户
    public boolean isNewUser;
    //店铺Id
    public String mInstitutionId;
    //新用户TimeStamp
    public String mNewUserTimeStamps;
    //已经预约的时间集合
    public ArrayList<String> mAppoint_times;
    //预约ID
    public String mAppointId;
    //是否为改选
    public boolean isChangeAppointment;
    //是否为过期预约
    public boolean isOutTime;

    /**
     * Both grids are created in initRecyclerView, which must run before initViewListener attaches
     * their click handlers.
     */
    private AppointmentDateAdapter mAMAdapter = null;
    private AppointmentDateAdapter mPMAdapter = null;

    /**
     * Selected day as year, month and day joined by dashes. It lets a repeat tap on the same day
     * be skipped and is the date part of the booking time.
     */
    private String mCurrentDate = "";
    /**
     * Trimmed text of the tapped slot cell, later joined to mCurrentDate to form the booking time.
     */
    private String mCheckAppointmentTime = "";
    //美疗师的ID
    private int mResultTherapistId;
    /**
     * Shop coordinates from the last slot load; zero or negative values block navigation in
     * OPEN_MAP.
     */
    private double mTargetLon = 0.00;
    private double mTargetLat = 0.00;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_new_user_appointment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before isNewUser or any other extra field is read, because it fills those
        // fields from the Intent.
        ARouter.getInstance().inject(this);
        if (isNewUser) {
            ViewUtil.setVisibility(mBinding.mLLTopView, true);
            ViewUtil.setVisibility(mBinding.acneLl,false);
            ViewUtil.setVisibility(mBinding.shopImage,true);
        } else {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
        }
        initRecyclerView();
        initViewListener();
    }

    /**
     * 初始化日期列表和时间列表
     */
    private void initRecyclerView() {
        // Four columns with scrolling turned off in both directions, so each grid lays out all its
        // cells inside the outer layout.
        FullyGridLayoutManager mAMLayout = new FullyGridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        FullyGridLayoutManager mPMLayout = new FullyGridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // One decoration with 4 columns and 8dp gaps is shared by both grids so their spacing
        // matches.
        GridSpaceItemDecoration mItemDecoration = new GridSpaceItemDecoration(4, DensityUtils.dip2px(getContext(), 8f), false);
        mBinding.mAMRecyclerView.setLayoutManager(mAMLayout);
        mBinding.mPMRecyclerView.setLayoutManager(mPMLayout);
        mBinding.mAMRecyclerView.addItemDecoration(mItemDecoration);
        mBinding.mPMRecyclerView.addItemDecoration(mItemDecoration);
        mAMAdapter = AppointmentDateAdapter.create(new ArrayList<>());
        mPMAdapter = AppointmentDateAdapter.create(new ArrayList<>());
        mBinding.mAMRecyclerView.setAdapter(mAMAdapter);
        mBinding.mPMRecyclerView.setAdapter(mPMAdapter);
        // Wraps the date area in a status view whose empty layout shows the rest-day message when
        // no slots exist.
        bindStatusView(mBinding.mDateLayout, R.drawable.status_empty_default, "您的专属美疗师今日休息哦~");
    }


    @Override
    protected void initData() {
        // Starts the chain: generateTabDates calls back buildTabDatesSuccess, which then loads the
        // first day's slots.
        mPresenter.generateTabDates();
    }

    /**
     * 初始化监听
     */
    private void initViewListener() {
        //日期切换
        mBinding.mDateTabView.setDateItemClickListener((condition, position, clickYear, clickMonth, clickDay) -> {
            // Pending requests are cleared on every tap, even when the same day is tapped again
            // and no new load follows.
            mPresenter.clearDisposable();
            String currentDate = clickYear + "-" + mBinding.mDateTabView.dateFormat(clickMonth)
                    + "-" + mBinding.mDateTabView.dateFormat(clickDay);
            // A repeat tap on the selected day stops here, avoiding a duplicate request.
            if (mCurrentDate.equals(currentDate)) {
                return;
            }
            mCurrentDate = currentDate;
            Log.e("TAG", "mDateTabView.setDateItemClickListener is--currentDate---+===" + currentDate + "---date-" + condition);
            //获取日期
            mPresenter.loadAppointmentData(isNewUser, mNewUserTimeStamps
                    , AccountManager.getPatientId(), mInstitutionId + "", mCurrentDate);
        });
        //预约（上午）
        mAMAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The slot time comes from the cell's displayed text, not from the adapter's data
            // list.
            RTextView timeView = (RTextView) adapter.getViewByPosition(position, R.id.tv_time);
            mCheckAppointmentTime = timeView.getText().toString().trim();
            appoint_submit(1);
        });
        //预约（下午）
        mPMAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RTextView timeView = (RTextView) adapter.getViewByPosition(position, R.id.tv_time);
                mCheckAppointmentTime = timeView.getText().toString().trim();
                appoint_submit(2);
            }
        });

        //拨打电话
        mBinding.tvTel.setOnClickListener(CALL_PHONE_LISTENER);
        //导航
        mBinding.tvGoover.setOnClickListener(OPEN_MAP);
    }


    /**
     * 生成日期
     */
    @Override
    public void buildTabDatesSuccess(List<DateBean> calendarDays) {
        // Highlights tab 0 and takes its date as the selection before loading, so mCurrentDate
        // matches the highlighted tab.
        mBinding.mDateTabView.setData(calendarDays);
        mBinding.mDateTabView.changeDateStyle(calendarDays, 0);
        mCurrentDate = mBinding.mDateTabView.getFirstTime(calendarDays);
        mPresenter.loadAppointmentData(isNewUser, mNewUserTimeStamps, AccountManager.getPatientId(), mInstitutionId, mCurrentDate);

    }

    /**
     * 加载结果
     */
    @Override
    public void loadAppointmentDataResult(AppointmentListResponse bean) {
        AppointmentListResponse.DataBean data = bean.data;
        // With no data, the header is hidden and the empty layout shown, but the grids keep their
        // previous lists.
        if (CheckUtil.isEmpty(data)) {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
            getStatusView().showEmptyLayout();
            return;
        }
        if (isNewUser) {
            ViewUtil.setVisibility(mBinding.mLLTopView, true);
            mBinding.tvName.setText(data.institutionName);
            mBinding.tvAddress.setText(data.addr);
            mBinding.tvTel.setText(data.tel);
            // Falls back to the unknown placeholder when seat is empty.
            mBinding.tvDistance.setText(MessageFormat.format("据您{0}", (CheckUtil.isEmpty(data.seat) ? "未知" : data.seat)));
            ImageLoader.getInstance().loadImage(data.institutionImg).into(mBinding.shopImage);
        } else {
            ViewUtil.setVisibility(mBinding.mLLTopView, false);
        }
        mResultTherapistId = data.therapistId;
        mTargetLon = CheckUtil.doubleValue(data.lon);
        mTargetLat = CheckUtil.doubleValue(data.lat);
        // The empty layout appears only when both halves of the day are empty. If just one half is
        // empty, the success layout shows with one empty grid.
        if (CheckUtil.isEmpty(data.morning) && CheckUtil.isEmpty(data.night)) {
            getStatusView().showEmptyLayout();
            return;
        }
        getStatusView().showSuccessLayout();

        //初始化日期可选
        mAMAdapter.setList(data.morning);
        mPMAdapter.setList(data.night);
    }

    /**
     * 加载错误
     */
    @Override
    public void loadAppointFail(int code, String msg) {
        // Every load failure ends in the empty layout; the code and message are not shown.
        getStatusView().showEmptyLayout();
    }

    /**
     * 预约成功
     */
    @Override
    public void appointmentResult(AppointResponse appointResponse) {
        //预约成功
        AppointmentEventHelper.reLoadAppointPage();
        // Expired-booking flow: if the old-client detail screen is still open, this screen and
        // that one both close and no result is set.
        if (isOutTime) {
            Activity outTimeDetailActivity = AppManagerUtil.getInstance().getActivityClassName(OldClientAppointDetailActivity.class);
            if (outTimeDetailActivity != null) {
                AppManagerUtil.getInstance().finish();
                AppManagerUtil.getInstance().finishActivity(outTimeDetailActivity);
                return;
            }
        }
        // Otherwise returns RESULT_OK with the new id under appointId_new, then clears the
        // selection.
        Intent intent = new Intent();
        intent.putExtra("appointId_new", appointResponse.data);
        setResult(RESULT_OK, intent);
        AppManagerUtil.getInstance().finish();
        mCurrentDate = "";
        mCheckAppointmentTime = "";
    }

    /**
     * 预约确认
     */
    private void appoint_submit(int type) {
        // Both a day and a slot must be chosen before anything else is checked.
        if (CheckUtil.isEmpty(mCurrentDate) || CheckUtil.isEmpty(mCheckAppointmentTime)) {
            AlertUtil.showShort("请选择要约的时间日期！");
            return;
        }
        // Joins the day, a space, the slot and seconds, so slot 14:30 becomes "<day> 14:30:00".
        final String appointmentTime = mCurrentDate.concat(" ").concat(mCheckAppointmentTime).concat(":00");
        // An existing client with earlier bookings can't book twice on one day. The part of each
        // booked time before its first space is compared with the selected day.
        if (!isNewUser && !CheckUtil.isEmpty(mAppoint_times)) {   //已经预约过了
            boolean appointed = false;
            for (String mAppoint_time : mAppoint_times) {
                String appointed_day = mAppoint_time.split(" ")[0];
                if (appointed_day.equals(mCurrentDate)) {
                    appointed = true;
                    break;
                }
            }
            if (appointed) {
                AlertUtil.showShort("您今天已经预约过了哦！");
                return;
            }
        }

        // Nothing is sent until the user confirms the dialog, whose text repeats the chosen day
        // and slot.
        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
            //提交预约
            WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
            // A change sends appointId, appointTime and institutionId to the edit call. A new
            // booking uses the choose-prefixed keys and adds therapistId only for existing
            // clients.
            if (isChangeAppointment) {   //改约
                paramsMap.put("appointId", mAppointId);
                paramsMap.put("appointTime", appointmentTime);
                paramsMap.put("institutionId", mInstitutionId);
                mPresenter.appointmentEdit(paramsMap);
            } else {
                paramsMap.put("chooseAppointedTime", appointmentTime);
                paramsMap.put("chooseInstitutionId", mInstitutionId);
                if (!isNewUser) {
                    paramsMap.put("therapistId", mResultTherapistId);
                }
                mPresenter.appointment(paramsMap);
            }
        }, MessageFormat.format("确定预约 {0} {1} 吗？", mCurrentDate, mCheckAppointmentTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*GC内存*/
        System.gc();
        System.runFinalization();
    }


    @Override
    public void onBackButtonClicked() {
        // Back also reports RESULT_OK but without appointId_new, so callers must check for that
        // extra to know a booking was made.
        setResult(RESULT_OK);
        super.onBackButtonClicked();
    }


    /**
     * 拨打电话
     */
    private final View.OnClickListener CALL_PHONE_LISTENER = view -> {
        // Dials the number shown in the header, and does nothing when it is empty. ACTION_DIAL
        // opens the dialer without placing the call.
        if (CheckUtil.isEmpty(mBinding.tvTel.getText().toString().trim())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    };

    private final View.OnClickListener OPEN_MAP = view -> {
        // Requires positive shop coordinates first. It then requests location permission, and the
        // flow continues in checkPermissionResult.
        if (mTargetLon <= 0 || mTargetLat <= 0) {
            AlertUtil.showShort("没有获取到目的地位置，无法导航，直接打开地图导航吧~");
            return;
        }
        checkUserPermission(PermissionUtils.PERMISSION_LOCATION);
    };

    @Override
    protected void checkPermissionResult(boolean isPass) {
        // Only a granted permission opens the map chooser; a denial ends the flow here.
        if (isPass) {
            openMap();
        }
    }

    private void openMap() {
        // A stored current position is also required before any map is offered.
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
            return;
        }
        // 1: 百度地图, 2: 高德地图
        BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((actionId, actionName) -> {
                    // Action 1 routes from the stored current position to the shop. Any other
                    // action passes only the destination and the shop name.
                    if (actionId == 1) {
                        BaiDuMapUtils.openBaiDuMap(this, GpsPreference.getInstance().getLongitude(), GpsPreference.getInstance().getLatitude(),
                                mTargetLon, mTargetLat, mBinding.tvName.getText().toString());
                    } else {
                        BaiDuMapUtils.openGaoDeMap(this, mTargetLon, mTargetLat, mBinding.tvName.getText().toString());
                    }
                });
        builder.build(getContext()).create().show();
    }
}
